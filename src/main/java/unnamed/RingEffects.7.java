package unnamed;

import kotlin.Pair;import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseEnemy;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Paddle;
import com.torledex.model.game.PathEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class RingEffects {
    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final ShapePath linePath = PathFactory.create();
    public static final ShapePath sparePath = PathFactory.create();
    public static final ShapePath scratchPath = PathFactory.create();

    public static void drawFrame(
            DrawTarget drawScope,
            GameFrameState state,
            GameFrameState nextState,
            double interpolation,
            Skin skin,
            Integer selectedTowerId,
            EffectBatch effectBatch,
            boolean replaceShapes) {
        DefenseState defense = state.defense;
        double aspect = nextState.fieldAspect;
        DefenseState nextDefense = nextState.defense;
        DefenseLayout layout = nextDefense.layout;
        List enemies = nextDefense.enemies;
        List pathEdges = nextDefense.pathEdges;
        if (layout == null) {
            return;
        }
        long j = System.nanoTime();
        AnimationClock animationClock = clock;
        animationClock.update(j);
        animationClock.frameCount++;
        float fieldAspect = (float) aspect;
        PointEncoder pointEncoder = new PointEncoder(fieldAspect, drawScope.getCenter());
        GridAxes gridAxes = new GridAxes(layout, aspect);
        float f = (float) gridAxes.cellScale * pointEncoder.height;

        shapeFactory.resize(f, fieldAspect);

        DrawTarget.drawOvalDefaults(
                drawScope,
                DefenseColors.fieldBackground,
                (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                (((long) Float.floatToRawIntBits(pointEncoder.width)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.height) & 4294967295L),
                null,
                120);
        DrawTarget.drawRectWithBrushDefaults(
                drawScope,
                shapeFactory.cachedBrush(1, new ShapeFactoryTask(pointEncoder, 0)),
                (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                (((long) Float.floatToRawIntBits(pointEncoder.width)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.height) & 4294967295L),
                0.0f,
                null,
                120);
        // Ground tiles, two cells wide, clipped to the field
        float f9 = 2.0f * f;
        int i = (int) (pointEncoder.width / f9) + 1;
        int i2 = (int) (pointEncoder.height / f9) + 1;
        for (int i3 = 0; i3 < i2; i3++) {
            for (int i4 = 0; i4 < i; i4++) {
                float f11 = (i4 * f9) + pointEncoder.left;
                float f12 = (i3 * f9) + pointEncoder.top;
                float fieldRight = pointEncoder.left + pointEncoder.width;
                float right = Math.min(f9, fieldRight - f11);
                float f6 = pointEncoder.top + pointEncoder.height;
                float f7 = Math.min(f9, f6 - f12);
                if (!(right <= 0.0f) && !(f7 <= 0.0f)) {
                    float a2 = NoiseUtil.hash((i3 * 131) + (i4 * 73), 0);

                    DrawTarget.drawOvalDefaults(
                            drawScope,
                            Interpolator2.shade(
                                    a2,
                                    0.022f,
                                    0.012f,
                                    ColorUtil.HIGHLIGHT),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(right)) << 32)
                                    | (Float.floatToRawIntBits(f7) & 4294967295L),
                            null,
                            120);

                    DrawTarget.drawLineWithPathDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.05f,
                                    ColorUtil.HIGHLIGHT),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            f * 0.02f,
                            null,
                            496);

                    DrawTarget.drawLineWithPathDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.3f,
                                    ColorUtil.SHADOW),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            f * 0.03f,
                            null,
                            496);

                    DrawTarget.drawLineWithPathDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.04f,
                                    ColorUtil.HIGHLIGHT),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            f * 0.02f,
                            null,
                            496);

                    DrawTarget.drawLineWithPathDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.26f,
                                    ColorUtil.SHADOW),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12) & 4294967295L),
                            (((long) Float.floatToRawIntBits(f11 + right)) << 32)
                                    | (Float.floatToRawIntBits(f12 + f7) & 4294967295L),
                            f * 0.03f,
                            null,
                            496);

                    if (a2 > 0.35f) {
                        // Corner studs on some tiles
                        for (int i5 = 0; i5 < 4; i5++) {
                            float f14 = f11 + (i5 % 2 == 0 ? f * 0.16f : right - f * 0.16f);
                            float f13 = f * 0.16f;
                            if (i5 >= 2) {
                                f13 = f7 - f13;
                            }
                            float f15 = f12 + f13;
                            if (f14 < fieldRight && f15 < f6) {
                                DrawTarget.drawCircleRadiusDefaults(
                                        drawScope,
                                        ColorUtil.withAlpha(
                                                0.35f,
                                                ColorUtil.SHADOW),
                                        f * 0.045f,
                                        (((long) Float.floatToRawIntBits(f14)) << 32)
                                                | (Float.floatToRawIntBits(f * 0.015f + f15) & 4294967295L),
                                        null,
                                        120);

                                DrawTarget.drawCircleRadiusDefaults(
                                        drawScope,
                                        ColorUtil.withAlpha(
                                                0.1f,
                                                ColorUtil.HIGHLIGHT),
                                        f * 0.04f,
                                        (((long) Float.floatToRawIntBits(f14)) << 32)
                                                | (Float.floatToRawIntBits(f15) & 4294967295L),
                                        null,
                                        120);
                            }
                        }
                    }
                }
            }
        }
        for (int i6 = 0; i6 < 26; i6++) {
            float f16 = (NoiseUtil.hash(i6, 11) * pointEncoder.width) + pointEncoder.left;
            float f17 = (NoiseUtil.hash(i6, 29) * pointEncoder.height) + pointEncoder.top;
            float f18 = ((NoiseUtil.hash(i6, 43) * 1.6f) + 0.5f) * f;


            DrawShape shape = shapeFactory.radialBrush(
                    i6 + 900,
                    (((long) Float.floatToRawIntBits(f16)) << 32)
                            | (Float.floatToRawIntBits(f17) & 4294967295L),
                    f18,
                    new SwitchFunction(0));

            DrawTarget.drawImageDefaults(
                    drawScope,
                    shape,
                    f18,
                    (((long) Float.floatToRawIntBits(f16)) << 32)
                            | (Float.floatToRawIntBits(f17) & 4294967295L),
                    0.0f,
                    null,
                    120);
        }
        List list8 = layout.pathCells;
        int i7 = layout.columns;
        int i8 = layout.rows;
        Set mutableSet = IterableConversions.toMutableSet(list8);
        // Crates along the last column, except where a path leaves the field
        for (int i9 = 0; i9 < i8; i9++) {
            int lastColumn = i7 - 1;
            Cell point = new Cell(lastColumn, i9);
            if (!mutableSet.contains(point)) {
                long screenPoint = toScreenPoint(pointEncoder, gridAxes, point);
                int i10 = (lastColumn * 31) + i9;
                float f19 = f * 0.5f;
                long e = ColorUtil2.fromArgb(4279903021L);
                float intBitsToFloat =
                        Float.intBitsToFloat((int) (screenPoint >> 32)) - f19;
                DrawTarget.drawOvalDefaults(
                        drawScope,
                        e,
                        (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                - f19)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f) & 4294967295L),
                        null,
                        120);

                HashMap hashMap = shapeFactory.cache;
                Long l = 2L;
                Object obj = hashMap.get(l);
                if (obj == null) {
                    obj = Gradients.of(
                            ListBuilders.listOf(
                                    new ColorUtil(ColorUtil2.fromArgb(4281483342L)),
                                    new ColorUtil(ColorUtil2.fromArgb(4279968814L))));
                    hashMap.put(l, obj);
                }
                DrawShape shape3 = (DrawShape) obj;
                float f21 = f * 0.06f;
                DrawTarget.drawRectWithBrushDefaults(
                        drawScope,
                        shape3,
                        (((long) Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint >> 32)) - f19))
                                        << 32)
                                | (Float.floatToRawIntBits(
                                        (Float.intBitsToFloat(
                                                            (int)
                                                                    (screenPoint
                                                                            & 4294967295L))
                                                    - f19)
                                                + f21)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f - f21) & 4294967295L),
                        0.0f,
                        null,
                        120);

                DrawTarget.drawOvalDefaults(
                        drawScope,
                        ColorUtil2.fromArgb(4283786095L),
                        (((long) Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint >> 32)) - f19))
                                        << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                - f19)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f)) << 32)
                                | (Float.floatToRawIntBits(f * 0.1f) & 4294967295L),
                        null,
                        120);
                for (int i11 = 0; i11 < 3; i11++) {
                    float f23 = ((i11 * 0.26f + 0.28f) * f)
                            + (Float.intBitsToFloat((int) (screenPoint & 4294967295L)) - f19);

                    DrawTarget.drawLineWithPathDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.4f,
                                    ColorUtil.SHADOW),
                            (((long) Float.floatToRawIntBits(
                                            Float.intBitsToFloat((int) (screenPoint >> 32))
                                                    - f19))
                                            << 32)
                                    | (Float.floatToRawIntBits(f23) & 4294967295L),
                            (((long) Float.floatToRawIntBits(
                                            Float.intBitsToFloat((int) (screenPoint >> 32))
                                                    + f19))
                                            << 32)
                                    | (Float.floatToRawIntBits(f23) & 4294967295L),
                            f * 0.03f,
                            null,
                            496);
                }
                float f24 = (Float.intBitsToFloat((int) (screenPoint >> 32)) - f19)
                        + (NoiseUtil.hash(i10, 0) * f * 0.3f);

                DrawTarget.drawLineWithPathDefaults(
                        drawScope,
                        ColorUtil.withAlpha(
                                0.35f,
                                ColorUtil.SHADOW),
                        (((long) Float.floatToRawIntBits(f24)) << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                - f19)
                                & 4294967295L),
                        (((long) Float.floatToRawIntBits(f24)) << 32)
                                | (Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (screenPoint & 4294967295L))
                                                + f19)
                                & 4294967295L),
                        0.025f * f,
                        null,
                        496);

                for (int i12 = 0; i12 < 4; i12++) {
                    float f25 = Float.intBitsToFloat((int) (screenPoint >> 32)) - f19;
                    float studX = ((i12 % 2) * 0.7f + 0.15f) * f + f25;
                    float f26 = Float.intBitsToFloat((int) (screenPoint & 4294967295L)) - f19;
                    float studY = ((i12 / 2) * 0.64f + 0.18f) * f + f26;
                    float studRadius = f * 0.02f;

                    DrawTarget.drawCircleRadiusDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.4f,
                                    ColorUtil.SHADOW),
                            f * 0.055f,
                            (((long) Float.floatToRawIntBits(studX)) << 32)
                                    | (Float.floatToRawIntBits(studY + studRadius) & 4294967295L),
                            null,
                            120);

                    DrawTarget.drawCircleRadiusDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.55f,
                                    DefenseColors.studColor),
                            f * 0.05f,
                            (((long) Float.floatToRawIntBits(studX)) << 32)
                                    | (Float.floatToRawIntBits(studY) & 4294967295L),
                            null,
                            120);

                    float glint = f * 0.015f;
                    DrawTarget.drawCircleRadiusDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.4f,
                                    ColorUtil.HIGHLIGHT),
                            studRadius,
                            (((long) Float.floatToRawIntBits(studX - glint)) << 32)
                                    | (Float.floatToRawIntBits(studY - glint) & 4294967295L),
                            null,
                            120);
                }
            }
        }
        for (PathEdge pathEdge : (List<PathEdge>) pathEdges) {
            DrawTarget.drawLineWithPathDefaults(
                    drawScope,
                    ColorUtil.withAlpha(
                            0.1f,
                            DefenseColors.pathColor),
                    toScreenPoint(pointEncoder, gridAxes, pathEdge.from),
                    toScreenPoint(pointEncoder, gridAxes, pathEdge.to),
                    f * 0.22f,
                    null,
                    480);
        }
        List towerDefaults = EffectPalette.defaults;
        List routes = EffectPalette.routes(layout, pathEdges);

        float f27 = f * 0.86f;
        ShapePath pathBuilder = linePath;
        for (List path : (List<List>) routes) {
            if (path.size() >= 2) {
                pathBuilder.reset();
                long screenPoint3 =
                        toScreenPoint(pointEncoder, gridAxes, (Cell) path.get(0));
                pathBuilder.moveTo(
                        Float.intBitsToFloat((int) (screenPoint3 >> 32)),
                        Float.intBitsToFloat((int) (screenPoint3 & 4294967295L)));
                int lastIndex = path.size();
                for (int i13 = 1; i13 < lastIndex; i13++) {
                    long screenPoint4 =
                            toScreenPoint(pointEncoder, gridAxes, (Cell) path.get(i13));
                    pathBuilder.lineTo(
                            Float.intBitsToFloat((int) (screenPoint4 >> 32)),
                            Float.intBitsToFloat((int) (screenPoint4 & 4294967295L)));
                }
                DrawTarget.drawPathDefaults(
                        drawScope,
                        pathBuilder,
                        ColorUtil.withAlpha(
                                0.62f,
                                DefenseColors.routeColor),
                        new StrokeStyle2(f27, 0.0f, 1, 1, 18),
                        52);

                DrawTarget.drawPathDefaults(
                        drawScope,
                        pathBuilder,
                        ColorUtil.withAlpha(
                                0.55f,
                                DefenseColors.pathColor),
                        new StrokeStyle2(f27 * 0.66f, 0.0f, 1, 1, 18),
                        52);

                DrawTarget.drawPathDefaults(
                        drawScope,
                        pathBuilder,
                        ColorUtil.withAlpha(
                                0.2f,
                                ColorUtil2.fromArgb(4288314450L)),
                        new StrokeStyle2(f27 * 0.1f, 0.0f, 1, 1, 18),
                        52);
            }
        }
        // Gravel scattered along each route
        for (List path2 : (List<List>) routes) {
            int size = path2.size();
            for (int i14 = 0; i14 < size; i14++) {
                long screenPoint2 =
                        toScreenPoint(pointEncoder, gridAxes, (Cell) path2.get(i14));
                int i15 = (((Cell) path2.get(i14)).column * 191) + (((Cell) path2.get(i14)).row * 37);
                for (int i16 = 0; i16 < 3; i16++) {
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (screenPoint2 >> 32));
                    float gravelX = ((NoiseUtil.hash(i15, i16) - 0.5f) * f * 0.7f) + intBitsToFloat2;
                    float intBitsToFloat3 = Float.intBitsToFloat((int) (screenPoint2 & 4294967295L));
                    float gravelY = ((NoiseUtil.hash(i15, i16 + 8) - 0.5f) * f * 0.7f) + intBitsToFloat3;

                    DrawTarget.drawCircleRadiusDefaults(
                            drawScope,
                            ColorUtil.withAlpha(
                                    0.18f,
                                    ColorUtil.SHADOW),
                            ((NoiseUtil.hash(i15, i16 + 16) * 0.035f) + 0.02f) * f,
                            (((long) Float.floatToRawIntBits(gravelX)) << 32)
                                    | (Float.floatToRawIntBits(gravelY) & 4294967295L),
                            null,
                            120);
                }
            }
        }
        // Moving chevrons show the walking direction on every third segment
        float f28 = (animationClock.elapsed * 0.3f) % 1.0f;
        for (List path3 : (List<List>) routes) {
            for (int i17 = 1; i17 < path3.size(); i17 += 3) {
                long screenPoint5 =
                        toScreenPoint(pointEncoder, gridAxes, (Cell) path3.get(i17 - 1));
                long screenPoint6 =
                        toScreenPoint(pointEncoder, gridAxes, (Cell) path3.get(i17));
                float intBitsToFloat4 = Float.intBitsToFloat(((int) (screenPoint6 >> 32)))
                        - Float.intBitsToFloat((int) (screenPoint5 >> 32));
                float intBitsToFloat5 =
                        Float.intBitsToFloat((int) (screenPoint6 & 4294967295L))
                                - Float.intBitsToFloat((int) (screenPoint5 & 4294967295L));
                float hypot = (float) Math.hypot(intBitsToFloat4, intBitsToFloat5);
                if (hypot >= 1.0f) {
                    float f29 = intBitsToFloat4 / hypot;
                    float f30 = intBitsToFloat5 / hypot;
                    float f31 = f28 * hypot;
                    float intBitsToFloat6 =
                            (f29 * f31) + Float.intBitsToFloat((int) (screenPoint5 >> 32));
                    float intBitsToFloat7 =
                            (f31 * f30) + Float.intBitsToFloat((int) (screenPoint5 & 4294967295L));
                    float f32 = 0.13f * f;
                    ShapePath pathBuilder2 = linePath;
                    pathBuilder2.reset();
                    float f33 = f30 * f32;
                    float f34 = f29 * f32;
                    pathBuilder2.moveTo(
                            intBitsToFloat6 - f33 - f34,
                            intBitsToFloat7 + f34 - f33);
                    pathBuilder2.lineTo(
                            intBitsToFloat6 + f34,
                            intBitsToFloat7 + f33);
                    pathBuilder2.lineTo(
                            intBitsToFloat6 + f33 - f34,
                            intBitsToFloat7 - f34 - f33);
                    DrawTarget.drawPathDefaults(
                            drawScope,
                            pathBuilder2,
                            ColorUtil.withAlpha(
                                    0.3f,
                                    ColorUtil2.fromArgb(
                                            4287621342L)),
                            new StrokeStyle2(f * 0.045f, 0.0f, 1, 0, 26),
                            52);
                }
            }
        }
        for (Cell cell : (List<Cell>) layout.shrubCells) {
            long screenPoint7 =
                    toScreenPoint(pointEncoder, gridAxes, cell);
            int i18 = cell.column * 101;
            int i19 = (cell.row * 17) + i18;
            float C = ((NoiseUtil.hash(i19, 61) * 0.16f) + 0.42f) * f;
            float hypot2 = ((NoiseUtil.hash(i19, 71) * 0.07f) + 0.07f) * f;
            float C2 = ((NoiseUtil.hash(i19, 81) - 0.5f) * f * 0.16f)
                    + Float.intBitsToFloat((int) (screenPoint7 >> 32));
            float C3 = ((NoiseUtil.hash(i19, 91) - 0.5f) * f * 0.16f)
                    + Float.intBitsToFloat((int) (screenPoint7 & 4294967295L));
            long floatBitsToFloat =
                    (((long) Float.floatToRawIntBits(C2)) << 32) | (Float.floatToRawIntBits(C3) & 4294967295L);
            long e2 = ColorUtil.withAlpha(
                    0.45f,
                    ColorUtil.SHADOW);
            float centerX = Float.intBitsToFloat((int) (floatBitsToFloat >> 32));
            float centerY = Float.intBitsToFloat((int) (floatBitsToFloat & 4294967295L));
            DrawTarget.drawCircleRadiusDefaults(
                    drawScope,
                    e2,
                    1.02f * C,
                    (((long) Float.floatToRawIntBits((0.9f * hypot2) + centerX)) << 32)
                            | (Float.floatToRawIntBits((hypot2 * 1.1f) + centerY) & 4294967295L),
                    null,
                    120);

            // Irregular bush outline
            ShapePath pathBuilder3 = linePath;
            pathBuilder3.reset();
            int C4 =
                    (int) (NoiseUtil.hash(i19, 101) * 3.0f) + 6;
            for (int i26 = 0; i26 < C4; i26++) {
                float C5 = (NoiseUtil.hash(i19, 5) * 6.28f)
                        + (float) i26 * (float) (6.283185307179586 / C4);
                float C6 = ((NoiseUtil.hash(i19, i26) * 0.42f) + 0.7f) * C;
                double d7 = C5;
                float intBitsToFloat8 = (float) Math.cos(d7) * C6 + centerX;
                float intBitsToFloat9 = (float) Math.sin(d7) * C6 * 0.92f + centerY - hypot2;
                if (i26 == 0) {
                    pathBuilder3.moveTo(intBitsToFloat8, intBitsToFloat9);
                } else {
                    pathBuilder3.lineTo(intBitsToFloat8, intBitsToFloat9);
                }
            }
            pathBuilder3.close();

            SwitchFunction shapeFn = new SwitchFunction(5);
            DrawTarget.drawPathWithBrushDefaults(
                    drawScope,
                    pathBuilder3,
                    shapeFactory.radialBrush(
                            10,
                            floatBitsToFloat,
                            C,
                            shapeFn),
                    0.0f,
                    null,
                    60);

            DrawTarget.drawPathDefaults(
                    drawScope,
                    pathBuilder3,
                    ColorUtil.withAlpha(
                            0.55f,
                            ColorUtil.SHADOW),
                    new StrokeStyle2(f * 0.035f, 0.0f, 0, 0, 30),
                    52);
            // Twig strokes inside the bush
            for (int i27 = 0; i27 < 3; i27++) {
                float C7 = NoiseUtil.hash(i19, i27 + 20) * 6.28f;
                float C8 = NoiseUtil.hash(i19, i27 + 30) * 1.4f + (C7 + 1.1f);
                long e3 = ColorUtil.withAlpha(
                        0.1f,
                        ColorUtil.HIGHLIGHT);
                double d8 = C7;
                float f37 = Interpolator2.scaleAdd((float) Math.cos(d8), C, 0.2f, centerX);
                float f38 = (float) Math.sin(d8) * C * 0.2f + centerY - hypot2;
                double d9 = C8;
                float f39 = Interpolator2.scaleAdd((float) Math.cos(d9), C, 0.75f, centerX);
                float f41 = (float) Math.sin(d9) * C * 0.75f + centerY - hypot2;

                DrawTarget.drawLineWithPathDefaults(
                        drawScope,
                        e3,
                        (((long) Float.floatToRawIntBits(f37)) << 32)
                                | (Float.floatToRawIntBits(f38) & 4294967295L),
                        (((long) Float.floatToRawIntBits(f39)) << 32)
                                | (Float.floatToRawIntBits(f41) & 4294967295L),
                        f * 0.03f,
                        null,
                        496);
            }
            float offsetX = C * 0.3f;
            float offsetY = C * 0.45f;
            float blobRadius = C * 0.55f;
            SwitchFunction shapeFn2 = new SwitchFunction(6);
            DrawShape shape4 = shapeFactory.radialBrush(
                    11,
                    (((long) Float.floatToRawIntBits(centerX - offsetX)) << 32)
                            | (Float.floatToRawIntBits(centerY - offsetY) & 4294967295L),
                    blobRadius,
                    shapeFn2);
            DrawTarget.drawImageDefaults(
                    drawScope,
                    shape4,
                    blobRadius,
                    (((long) Float.floatToRawIntBits(centerX - offsetX)) << 32)
                            | (Float.floatToRawIntBits(centerY - offsetY) & 4294967295L),
                    0.0f,
                    null,
                    120);

        }
        for (Cell point5 : (List<Cell>) layout.crestCells) {
            drawCrest(
                    drawScope,
                    toScreenPoint(pointEncoder, gridAxes, point5),
                    f,
                    (point5.column * 53) + point5.row,
                    replaceShapes);
        }
        drawLayoutDetails(drawScope, layout, new PositionLookup(pointEncoder, gridAxes, 0), f, nextState, replaceShapes);
        // Faint grid lines
        for (int i20 = 0; i20 <= i7; i20++) {
            float lineX = i20 * f + pointEncoder.left;
            DrawTarget.drawLineWithPathDefaults(
                    drawScope,
                    ColorUtil2.fromInt(285212671),
                    (((long) Float.floatToRawIntBits(lineX)) << 32)
                            | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                    (((long) Float.floatToRawIntBits(lineX)) << 32)
                            | (Float.floatToRawIntBits(pointEncoder.top + pointEncoder.height) & 4294967295L),
                    f * 0.012f,
                    null,
                    496);
        }
        for (int i21 = 0; i21 <= i8; i21++) {
            float lineY = i21 * f + pointEncoder.top;
            DrawTarget.drawLineWithPathDefaults(
                    drawScope,
                    ColorUtil2.fromInt(285212671),
                    (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                            | (Float.floatToRawIntBits(lineY) & 4294967295L),
                    (((long) Float.floatToRawIntBits(pointEncoder.left + pointEncoder.width)) << 32)
                            | (Float.floatToRawIntBits(lineY) & 4294967295L),
                    f * 0.012f,
                    null,
                    496);
        }
        DrawTarget.drawOvalDefaults(
                drawScope,
                ColorUtil.withAlpha(0.22f, ColorUtil2.fromArgb(4283421125L)),
                (((long) Float.floatToRawIntBits(pointEncoder.left)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.top) & 4294967295L),
                (((long) Float.floatToRawIntBits(pointEncoder.width)) << 32)
                        | (Float.floatToRawIntBits(pointEncoder.height) & 4294967295L),
                new StrokeStyle2(f * 0.06f, 0.0f, 0, 0, 30),
                104);
        List towers = nextDefense.towers;
        TowerType towerType2 = TowerType.WALL;
        for (DefenseTower defenseTower9 : (List<DefenseTower>) towers) {
            if (defenseTower9.kind == towerType2) {
                drawTowerIcon(
                        drawScope,
                        cellPosition(
                                pointEncoder,
                                gridAxes,
                                defenseTower9.cell),
                        f,
                        defenseTower9.id);
            }
        }
        DefenseTower defenseTower10 = null;
        for (DefenseTower candidate : (List<DefenseTower>) towers) {
            if (selectedTowerId != null && candidate.id == selectedTowerId.intValue()) {
                defenseTower10 = candidate;
                break;
            }
        }
        if (defenseTower10 != null) {
            TowerType towerType3 = defenseTower10.kind;
            List list10 = EffectPalette.defaults;
            float f42 = (float) EffectPalette.range(defenseTower10.level, towerType3) * f;
            if (f42 >= 1.0f) {
                long point2 =
                        cellPosition(pointEncoder, gridAxes, defenseTower10.cell);
                int j10 = DefenseColors.rangeStyle;
                drawRangeRing(drawScope, point2, f42, EffectPalette.rangeColor(towerType3));
            }
        }


        // Each enemy paired with its position, interpolated from the previous frame
        List list15;
        if (enemies.isEmpty()) {
            list15 = EmptyValues.LIST;
        } else {
            HashMap linkedHashMap = new HashMap<>(defense.enemies.size() * 2);
            for (DefenseEnemy enemy : (List<DefenseEnemy>) defense.enemies) {
                linkedHashMap.put(enemy.id, enemy);
            }
            Iterable list13 = enemies;
            ArrayList arrayList3 = new ArrayList<>(
                    ListBuilders.sizeOrDefault(list13, 10));
            for (DefenseEnemy enemy2 : (Iterable<DefenseEnemy>) list13) {
                int enemyId = enemy2.id;
                double h2 = enemy2.y;
                double h3 = enemy2.x;
                DefenseEnemy previous = (DefenseEnemy) linkedHashMap.get(enemyId);
                Pair position;
                if (previous != null) {

                    Double valueOf9 = Interpolator2.interpolate(
                            h3,
                            previous.x,
                            interpolation,
                            previous.x);

                    Double valueOf10 = Interpolator2.interpolate(
                            h2,
                            previous.y,
                            interpolation,
                            previous.y);
                    position = new Pair(valueOf9, valueOf10);
                } else {

                    Double valueOf11 = h3;

                    Double valueOf12 = h2;
                    position = new Pair(valueOf11, valueOf12);
                }
                arrayList3.add(
                        new Pair(enemy2, position));
            }
            list15 = arrayList3;
        }
        HashMap linkedHashMap2 = new HashMap<>(list15.size() * 2);
        for (Pair pair : (List<Pair>) list15) {
            DefenseEnemy defenseEnemy = (DefenseEnemy) pair.first;
            Pair pair2 = (Pair) pair.second;
            Integer enemyId = defenseEnemy.id;
            long screen = pointEncoder.toScreen(((Number) pair2.first).doubleValue(), ((Number) pair2.second).doubleValue());
            linkedHashMap2.put(enemyId, new PackedPoint(screen));
        }
        for (DefenseTower defenseTower12 : (List<DefenseTower>) towers) {
            if (defenseTower12.kind == TowerType.SLOW) {
                long point3 =
                        cellPosition(pointEncoder, gridAxes, defenseTower12.cell);
                List list14 = EffectPalette.defaults;
                TowerType kind8 = defenseTower12.kind;

                drawPetals(
                        drawScope,
                        point3,
                        (float) EffectPalette.range(defenseTower12.level, kind8) * f,
                        defenseTower12.id);

            }

        }
        updateTowers(
                towers,
                effectBatch,
                linkedHashMap2,
                new PositionLookup(
                        pointEncoder,
                        gridAxes,
                        1));
        for (DefenseTower defenseTower14 : (List<DefenseTower>) towers) {
            if (defenseTower14.kind != towerType2) {

                drawTower(
                        drawScope,
                        defenseTower14,
                        cellPosition(pointEncoder, gridAxes, defenseTower14.cell),
                        f,
                        replaceShapes);

            }
        }
        renderEffects(
                drawScope,
                effectBatch,
                towers,
                linkedHashMap2,
                f,
                new PositionLookup(
                        pointEncoder,
                        gridAxes,
                        2),
                replaceShapes);
        for (Pair pair3 : (List<Pair>) list15) {
            DefenseEnemy defenseEnemy2 = (DefenseEnemy) pair3.first;
            Pair pair4 = (Pair) pair3.second;
            long j13 =
                    ((PackedPoint)
                                    MapAccess.getValue(
                                            defenseEnemy2.id,
                                            linkedHashMap2))
                            .packed;
            pointEncoder.toScreen(((Number) pair4.first).doubleValue(), ((Number) pair4.second).doubleValue());

            drawEnemy(
                    drawScope,
                    defenseEnemy2,
                    j13,
                    f,
                    replaceShapes);
        }
        if (nextDefense.paddleGuard) {
            Paddle human = nextState.human;

            drawPaddleGuard(
                    drawScope,
                    pointEncoder.toScreen(
                            human.x, human.y),
                    (float) human.width * pointEncoder.height,
                    (float) human.height * pointEncoder.height,
                    skin.primary,
                    replaceShapes,
                    pointEncoder.height * 0.01f);
        }
        animationClock.finish();
    }
}
