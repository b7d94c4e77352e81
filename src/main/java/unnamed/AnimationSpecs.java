/*
 * Holds two animation rules built once, when the class loads. Each is an offset transition over a
 * TransformSpec chained onto the empty BaseModifier, paired with the CallbackFunction of the same
 * kind.
 */
package unnamed;

public abstract class AnimationSpecs {
   public static final ChainableRule scaleUp;
   public static final ChainableRule scaleDown;

   static {
      TransformSpec firstSpec = new TransformSpec(1);
      BaseModifier base = BaseModifier.EMPTY;
      scaleUp = BundleUtils.offset(
              Transitions.create(
                      ColorUtil2.then(base, firstSpec),
                      true,
                      new CallbackFunction(1)
              ),
              10f,
              0f,
              2
      );

      // scaleDown mirrors scaleUp: it uses spec and callback kind 2, puts 0f before 10f, and
      // passes 1 as the last argument instead of 2.
      scaleDown = BundleUtils.offset(
              Transitions.create(
                      ColorUtil2.then(base, new TransformSpec(2)),
                      true,
                      new CallbackFunction(2)
              ),
              0f,
              10f,
              1
      );
   }
}
