/*
 * Three lambda bodies share one invoke, chosen by caseIndex. Case 0 composes a full-width,
 * fixed-height background box for an item. Cases 1 and 2 measure a child and take a 10 dp gap,
 * twice, out of one axis. Arguments are cast to the types each case expects.
 */
package unnamed;

// The rest of class DialogContent from the first commit, out of the build (excluded in pom.xml): the
// cases nothing in the build constructs. They name renamed classes that have no file.

import java.util.List;
import java.util.Locale;

public final class DialogContent implements ComposeContent {

    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (caseIndex) {
            case 0: {
                ItemScope itemScope = (ItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // If the caller has not recorded whether itemScope changed, the composer is asked
                // and 4 or 2 is ORed in; when shouldExecute declines, skipToGroupEnd keeps the
                // earlier output.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    FillBox.box(ComposeWidgets.background(SizeModifiers.withHeight(BundleUtils.withPadding(modifier, 0.0F, Dimens.ITEM_PADDING, 1).then(SizeModifiers.FILL_WIDTH), Dimens.ITEM_HEIGHT), itemScope.value, ColorUtil2.SHAPE), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                TextLayoutFactory scaffold = (TextLayoutFactory) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                int mainContentSpacing = scaffold.roundDpToPx(10.0F);
                long packedConstraints = constraints.value;
                // Example: if 10 dp rounds to 25 px, totalSpacing is 50, and a child measured 300
                // wide gives a layout 250 wide at the child's height; PaddedPlacement then
                // receives 25 and 1.
                int totalSpacing = mainContentSpacing * 2;
                Placeable placeable = measurable.measure(ConstraintsBuilder.offset(packedConstraints, totalSpacing, 0));
                int height = placeable.height;
                return scaffold.createLayout(placeable.width - totalSpacing, height, noAlignmentLines, new PaddedPlacement(mainContentSpacing, 1, placeable));
            }
            case 2: {
                TextLayoutFactory scaffold = (TextLayoutFactory) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                int mainContentSpacing = scaffold.roundDpToPx(10.0F);
                long packedConstraints = constraints.value;
                int totalSpacing = mainContentSpacing * 2;
                Placeable placeable = measurable.measure(ConstraintsBuilder.offset(packedConstraints, 0, totalSpacing));
                // Same as case 1 on the other axis: the offset goes to the vertical argument, and
                // the height rather than the width loses totalSpacing.
                int height = placeable.height - totalSpacing;
                return scaffold.createLayout(placeable.width, height, noAlignmentLines, new PaddedPlacement(mainContentSpacing, 0, placeable));
            }
        }
    }
}
