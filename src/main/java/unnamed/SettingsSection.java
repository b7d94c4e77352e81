package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torledex.app.game.GameSetup;
import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.config.PongConfig;

import java.util.List;

/**
 * Renders one settings section, picked by kind. 0 is a list section, 1 the tower defence mods, 2
 * the pong mods, and any other value the input-mode section. The meaning and type of first,
 * second, flag and callback depend on kind. The casts in f fail with ClassCastException if a
 * constructor pairs a kind with the wrong objects.
 */
public final class SettingsSection implements ia0 {

    // Selects which section body this instance renders.
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final pa0 callback;

    /**
     * Input-mode section (kind 3). calibrated picks the status text, colour, icon and button
     * label. onCalibrate runs from the calibrate button.
     */
    public SettingsSection(SessionController sessionController, ty0 prefsFlow, boolean calibrated, s90 onCalibrate) {
        this.kind = 3;
        this.first = sessionController;
        this.second = prefsFlow;
        this.flag = calibrated;
        this.callback = onCalibrate;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        k12 unit = k12.a;
        // Sentinel a cache slot holds when nothing has been stored yet. Every remembered lambda
        // below is rebuilt when it compares equal to this, as well as when its inputs change.
        sd1 empty = rp.a;
        pa0 callback = this.callback;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                List list = (List) first;
                String label = (String) second;
                da0 converter = (da0) callback;
                jc0 composer = (jc0) composerArg;
                int changed1 = (Integer) changedArg;
                // The body is drawn only when this call returns true. The second argument is false
                // only when bits 1 and 16 of changed1 give exactly 16. For example, 16 gives
                // false, while 17 or 0 give true. Otherwise the branch ends in composer.V().
                if (composer.S(changed1 & 1, (changed1 & 17) != 16)) {
                    u50 s = cn1.c;
                    uf1 c = tf1.a(lv0.b, p2.k, composer, 0);
                    int l = Long.hashCode(composer.T);
                    y61 p0 = composer.m();
                    kw0 d = c72.t(composer, s);
                    lp.M.getClass();
                    // This open must stay paired with the q(true) at the end of the branch. The S
                    // check chooses between l(nn0.W) and n0(), and both paths need the same
                    // closing call.
                    composer.d0();
                    if (composer.S) {
                        composer.l(nn0.W);
                    } else {
                        composer.n0();
                    }
                    // These slot writes keep this order: x, w, y, then b, then v. The hash of
                    // composer.T is boxed to an Integer before it is passed.
                    w12.c(p2.x, composer, c);
                    w12.c(p2.w, composer, p0);
                    Integer agrupar = l;
                    w12.c(p2.y, composer, agrupar);
                    w12.b(composer);
                    w12.c(p2.v, composer, d);
                    // Content is capped at 380 in height and laid out with 10 spacing between
                    // items.
                    kw0 r0 = cn1.i(hw0.a, 380.0F).c(cn1.b);
                    zc d1 = new zc(10.0F, new vc(0));
                    // Uses a non-short-circuit OR, so every input is compared on each pass even
                    // after one reports a change. A short-circuit || would skip the later
                    // comparisons.
                    boolean changed = composer.i(list) | composer.g(label) | composer.g(converter) | composer.h(flag);
                    Object cached = composer.P();
                    if (changed || cached == empty) {
                        cached = new ListSectionContent(list, label, converter, flag);
                        composer.k0(cached);
                    }
                    // The 24582 and 494 values are passed through unchanged. Altering which
                    // arguments are null or default means changing these to match.
                    rw.b(r0, null, null, d1, null, null, false, null, (da0) cached, composer, 24582, 494);
                    composer.q(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                GameSetup gameSetup = (GameSetup) first;
                da0 setDefense = (da0) callback;
                DefenseConfig config1 = (DefenseConfig) second;
                jc0 composer1 = (jc0) composerArg;
                int dirty = (Integer) changedArg;
                if (composer1.S(dirty & 1, (dirty & 17) != 16)) {
                    // The Sandbox toggle reads gameSetup.pong.sandbox, not a field of the defence
                    // config. So this toggle and the pong section's Sandbox toggle show the same
                    // value.
                    boolean sandbox = gameSetup.pong.sandbox;
                    // Each updater is keyed by an int selector plus setDefense and gameSetup. It
                    // is rebuilt whenever either of those changes, so the selector must stay
                    // paired with the row it serves.
                    boolean changed1 = composer1.g(setDefense) | composer1.i(gameSetup);
                    Object cached = composer1.P();
                    if (changed1 || cached == empty) {
                        cached = new DefenseSettingUpdater(0, setDefense, gameSetup);
                        composer1.k0(cached);
                    }
                    UiComponents.toggleRow("Sandbox", sandbox, (da0) cached, "The base never falls", false, composer1, 3078, 16);
                    boolean infiniteCredits = config1.infiniteCredits;
                    boolean changedInfinite = composer1.g(setDefense) | composer1.i(gameSetup);
                    Object cachedInfinite = composer1.P();
                    if (changedInfinite || cachedInfinite == empty) {
                        cachedInfinite = new DefenseSettingUpdater(6, setDefense, gameSetup);
                        composer1.k0(cachedInfinite);
                    }
                    UiComponents.toggleRow("Infinite credits", infiniteCredits, (da0) cachedInfinite, null, false, composer1, 6, 24);
                    boolean paddleGuard = config1.paddleGuard;
                    boolean changedGuard = composer1.g(setDefense) | composer1.i(gameSetup);
                    Object cachedGuard = composer1.P();
                    if (changedGuard || cachedGuard == empty) {
                        cachedGuard = new DefenseSettingUpdater(10, setDefense, gameSetup);
                        composer1.k0(cachedGuard);
                    }
                    UiComponents.toggleRow("Paddle guard", paddleGuard, (da0) cachedGuard,
                            "Off by default: tower defence is played with towers. Turn this on to put your walking paddle in front of the base as a last line.",
                            false, composer1, 3078, 16);
                    // Formatters are cached with no inputs to compare. They are built once per
                    // slot and kept until the slot is discarded.
                    double a = config1.startingCredits;
                    Object cached2 = composer1.P();
                    if (cached2 == empty) {
                        cached2 = new OpcodeFormatter(15);
                        composer1.k0(cached2);
                    }
                    boolean changed2 = composer1.g(setDefense) | composer1.i(gameSetup);
                    Object cached3 = composer1.P();
                    if (changed2 || cached3 == empty) {
                        cached3 = new DefenseSettingUpdater(11, setDefense, gameSetup);
                        composer1.k0(cached3);
                    }
                    // Starting credits slider, range 0 to 500. The formatter comes first and the
                    // updater second.
                    UiComponents.sliderRow("Starting credits", a, 0.0d, 500.0d, (da0) cached2, (da0) cached3, null, 0, false, composer1, 28038, 448);
                    // flag shows the full list of defence mods. When it is false, only the toggles
                    // and starting credits appear, with a summary line. The a0 keys on the two
                    // paths differ, and each is closed by q(false).
                    if (flag) {
                        composer1.a0(-741988387);
                        double a2 = config1.baseHealth;
                        Object cached4 = composer1.P();
                        if (cached4 == empty) {
                            cached4 = new OpcodeFormatter(16);
                            composer1.k0(cached4);
                        }
                        boolean changed3 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached5 = composer1.P();
                        if (changed3 || cached5 == empty) {
                            cached5 = new DefenseSettingUpdater(12, setDefense, gameSetup);
                            composer1.k0(cached5);
                        }
                        UiComponents.sliderRow("Base health", a2, 1.0d, 100.0d, (da0) cached4, (da0) cached5, null, 0, false, composer1, 28038, 448);
                        double a3 = config1.enemyHealth;
                        Object cached6 = composer1.P();
                        if (cached6 == empty) {
                            cached6 = new OpcodeFormatter(17);
                            composer1.k0(cached6);
                        }
                        boolean changed4 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached7 = composer1.P();
                        if (changed4 || cached7 == empty) {
                            cached7 = new DefenseSettingUpdater(13, setDefense, gameSetup);
                            composer1.k0(cached7);
                        }
                        UiComponents.sliderRow("Enemy health", a3, 0.3d, 3.0d, (da0) cached6, (da0) cached7, null, 0, false, composer1, 28038, 448);
                        double a4 = config1.enemySpeed;
                        Object cached8 = composer1.P();
                        if (cached8 == empty) {
                            cached8 = new OpcodeFormatter(18);
                            composer1.k0(cached8);
                        }
                        boolean changed5 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached9 = composer1.P();
                        if (changed5 || cached9 == empty) {
                            cached9 = new DefenseSettingUpdater(1, setDefense, gameSetup);
                            composer1.k0(cached9);
                        }
                        UiComponents.sliderRow("Enemy speed", a4, 0.5d, 2.0d, (da0) cached8, (da0) cached9, null, 0, false, composer1, 28038, 448);
                        double a5 = config1.waveSize;
                        Object cached10 = composer1.P();
                        if (cached10 == empty) {
                            cached10 = new OpcodeFormatter(8);
                            composer1.k0(cached10);
                        }
                        boolean changed6 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached11 = composer1.P();
                        if (changed6 || cached11 == empty) {
                            cached11 = new DefenseSettingUpdater(2, setDefense, gameSetup);
                            composer1.k0(cached11);
                        }
                        UiComponents.sliderRow("Wave size", a5, 0.5d, 3.0d, (da0) cached10, (da0) cached11, null, 0, false, composer1, 28038, 448);
                        double a6 = config1.rewards;
                        Object cached12 = composer1.P();
                        if (cached12 == empty) {
                            cached12 = new OpcodeFormatter(9);
                            composer1.k0(cached12);
                        }
                        boolean changed7 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached13 = composer1.P();
                        if (changed7 || cached13 == empty) {
                            cached13 = new DefenseSettingUpdater(3, setDefense, gameSetup);
                            composer1.k0(cached13);
                        }
                        UiComponents.sliderRow("Rewards", a6, 0.5d, 3.0d, (da0) cached12, (da0) cached13, null, 0, false, composer1, 28038, 448);
                        double a7 = config1.towerCosts;
                        Object cached14 = composer1.P();
                        if (cached14 == empty) {
                            cached14 = new OpcodeFormatter(10);
                            composer1.k0(cached14);
                        }
                        boolean changed8 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached15 = composer1.P();
                        if (changed8 || cached15 == empty) {
                            cached15 = new DefenseSettingUpdater(4, setDefense, gameSetup);
                            composer1.k0(cached15);
                        }
                        UiComponents.sliderRow("Tower costs", a7, 0.25d, 2.0d, (da0) cached14, (da0) cached15, null, 0, false, composer1, 28038, 448);
                        double a8 = config1.sellRefund;
                        Object cached16 = composer1.P();
                        if (cached16 == empty) {
                            cached16 = new OpcodeFormatter(11);
                            composer1.k0(cached16);
                        }
                        boolean changed9 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached17 = composer1.P();
                        if (changed9 || cached17 == empty) {
                            cached17 = new DefenseSettingUpdater(5, setDefense, gameSetup);
                            composer1.k0(cached17);
                        }
                        UiComponents.sliderRow("Sell refund", a8, 0.0d, 1.0d, (da0) cached16, (da0) cached17, null, 0, false, composer1, 28038, 448);
                        // The stored value is shown times 100, so a stored 0.005 reads as 0.5 on a
                        // slider running from 0 to 1. Updater 7 receives the slider value.
                        double a9 = config1.towerKillExperience * 100.0d;
                        Object cached18 = composer1.P();
                        if (cached18 == empty) {
                            cached18 = new OpcodeFormatter(12);
                            composer1.k0(cached18);
                        }
                        boolean changed10 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached19 = composer1.P();
                        if (changed10 || cached19 == empty) {
                            cached19 = new DefenseSettingUpdater(7, setDefense, gameSetup);
                            composer1.k0(cached19);
                        }
                        UiComponents.sliderRow("Tower kill experience", a9, 0.0d, 1.0d, (da0) cached18, (da0) cached19,
                                "Every kill raises that tower's damage by this much of its own base, so hard hitters gain fastest",
                                0, false, composer1, 1600902, 384);
                        double a10 = config1.waveInterval;
                        Object cached20 = composer1.P();
                        if (cached20 == empty) {
                            cached20 = new OpcodeFormatter(13);
                            composer1.k0(cached20);
                        }
                        boolean changed11 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached21 = composer1.P();
                        if (changed11 || cached21 == empty) {
                            cached21 = new DefenseSettingUpdater(8, setDefense, gameSetup);
                            composer1.k0(cached21);
                        }
                        UiComponents.sliderRow("Time between waves", a10, 3.0d, 60.0d, (da0) cached20, (da0) cached21, null, 0, false, composer1, 28038, 448);
                        double a11 = config1.guardKnockback;
                        Object cached22 = composer1.P();
                        if (cached22 == empty) {
                            cached22 = new OpcodeFormatter(14);
                            composer1.k0(cached22);
                        }
                        boolean changed12 = composer1.g(setDefense) | composer1.i(gameSetup);
                        Object cached23 = composer1.P();
                        if (changed12 || cached23 == empty) {
                            cached23 = new DefenseSettingUpdater(9, setDefense, gameSetup);
                            composer1.k0(cached23);
                        }
                        // Unlike the other sliders, this row passes 7 and the 12610950/320 values.
                        UiComponents.sliderRow("Guard knockback", a11, 0.0d, 8.0d, (da0) cached22, (da0) cached23, null, 7, false, composer1, 12610950, 320);
                        // The button label uses the current difficulty's label, for example "Reset
                        // mods to " plus that label.
                        String str = "Reset mods to ".concat(gameSetup.defenseDifficulty.label);
                        // The reset action also compares config1, because it captures the config
                        // as well as the setter and setup.
                        boolean changed13 = composer1.g(setDefense) | composer1.i(gameSetup) | composer1.i(config1);
                        Object cached24 = composer1.P();
                        if (changed13 || cached24 == empty) {
                            cached24 = new SetupConfigAction(setDefense, gameSetup, config1, 5);
                            composer1.k0(cached24);
                        }
                        UiComponents.actionButton(str, (s90) cached24, null, false, null, 0L, composer1, 0, 60);
                        composer1.q(false);
                    } else {
                        composer1.a0(-1824981709);
                        UiComponents.infoText("Also: base health, enemy health and speed, wave size, rewards, tower costs, refunds, wave timing.", 0L, null, composer1, 6, 6);
                        composer1.q(false);
                    }
                } else {
                    composer1.V();
                }
                return unit;
            }
            case 2: {
                PongConfig config = (PongConfig) first;
                da0 setPong = (da0) callback;
                GameSetup gameSetup3 = (GameSetup) second;
                jc0 composer2 = (jc0) composerArg;
                int dirty = (Integer) changedArg;
                // Pong section. config and gameSetup3 come from first and second, which is the
                // reverse of the order in the defence section.
                if (composer2.S(dirty & 1, (dirty & 17) != 16)) {
                    boolean sandbox = config.sandbox;
                    boolean changed = composer2.g(setPong) | composer2.i(gameSetup3);
                    Object cached = composer2.P();
                    if (changed || cached == empty) {
                        cached = new PongSettingUpdater(0, setPong, gameSetup3);
                        composer2.k0(cached);
                    }
                    UiComponents.toggleRow("Sandbox", sandbox, (da0) cached,
                            "No game over; place blocks, items and towers by tapping the field", false, composer2, 3078, 16);
                    // When flag is false, only Serve speed and a summary line are shown. Both
                    // cached slots there are ValueFormatter instances. Even the one in the updater
                    // position is built once with no inputs to compare, so it never sees a new
                    // setPong.
                    if (!flag) {
                        composer2.a0(-1967717818);
                        double a7 = config.serveSpeed;
                        Object cached4 = composer2.P();
                        if (cached4 == empty) {
                            cached4 = new ValueFormatter(10);
                            composer2.k0(cached4);
                        }
                        Object cached5 = composer2.P();
                        if (cached5 == empty) {
                            cached5 = new ValueFormatter(16);
                            composer2.k0(cached5);
                        }
                        UiComponents.sliderRow("Serve speed", a7, 0.3d, 1.5d, (da0) cached4, (da0) cached5, null, 0, false, composer2, 224646, 448);
                        UiComponents.infoText("Also: speed-ups, ball and paddle sizes, paddle response and boost, timings, ball counts, tower defence values.", 0L, null, composer2, 6, 6);
                        composer2.q(false);
                    } else {
                        composer2.a0(-1967463153);
                        // This group is closed right after it opens, and the full list that
                        // follows is drawn outside it. The else path above closes its group only
                        // after its rows.
                        composer2.q(false);
                        PointerEventHelpers.sectionHeader("Ball", composer2, 6);
                        double a8 = config.serveSpeed;
                        Object cached6 = composer2.P();
                        if (cached6 == empty) {
                            cached6 = new ValueFormatter(19);
                            composer2.k0(cached6);
                        }
                        boolean changed3 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached7 = composer2.P();
                        if (changed3 || cached7 == empty) {
                            cached7 = new PongSettingUpdater(15, setPong, gameSetup3);
                            composer2.k0(cached7);
                        }
                        UiComponents.sliderRow("Serve speed", a8, 0.3d, 1.5d, (da0) cached6, (da0) cached7, null, 0, false, composer2, 28038, 448);
                        // Stores a multiplier and shows a percent. A stored 1.05 reads as 5 on the
                        // slider from 0 to 20, and a stored 1.0 reads as 0.
                        double a9 = (config.speedUpPerHit - 1.0d) * 100.0d;
                        Object cached8 = composer2.P();
                        if (cached8 == empty) {
                            cached8 = new ValueFormatter(20);
                            composer2.k0(cached8);
                        }
                        boolean changed4 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached9 = composer2.P();
                        if (changed4 || cached9 == empty) {
                            cached9 = new PongSettingUpdater(16, setPong, gameSetup3);
                            composer2.k0(cached9);
                        }
                        UiComponents.sliderRow("Speed-up per hit", a9, 0.0d, 20.0d, (da0) cached8, (da0) cached9, null, 0, false, composer2, 28038, 448);
                        // A stored ramp of 0.02 reads as 2 on the slider from 0 to 5.
                        double a10 = config.speedUpRamp * 100.0d;
                        Object cached10 = composer2.P();
                        if (cached10 == empty) {
                            cached10 = new ValueFormatter(21);
                            composer2.k0(cached10);
                        }
                        boolean changed5 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached11 = composer2.P();
                        if (changed5 || cached11 == empty) {
                            cached11 = new PongSettingUpdater(17, setPong, gameSetup3);
                            composer2.k0(cached11);
                        }
                        UiComponents.sliderRow("Speed-up ramp", a10, 0.0d, 5.0d, (da0) cached10, (da0) cached11,
                                "Each rally hit adds this much more speed-up", 0, false, composer2, 1600902, 384);
                        double a11 = config.topBallSpeed;
                        Object cached12 = composer2.P();
                        if (cached12 == empty) {
                            cached12 = new ValueFormatter(22);
                            composer2.k0(cached12);
                        }
                        boolean changed6 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached13 = composer2.P();
                        if (changed6 || cached13 == empty) {
                            cached13 = new PongSettingUpdater(1, setPong, gameSetup3);
                            composer2.k0(cached13);
                        }
                        UiComponents.sliderRow("Top ball speed", a11, 1.0d, 5.0d, (da0) cached12, (da0) cached13, null, 0, false, composer2, 28038, 448);
                        double a12 = config.ballSize;
                        Object cached14 = composer2.P();
                        if (cached14 == empty) {
                            cached14 = new ValueFormatter(5);
                            composer2.k0(cached14);
                        }
                        boolean changed7 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached15 = composer2.P();
                        if (changed7 || cached15 == empty) {
                            cached15 = new PongSettingUpdater(2, setPong, gameSetup3);
                            composer2.k0(cached15);
                        }
                        UiComponents.sliderRow("Ball size", a12, 0.006d, 0.03d, (da0) cached14, (da0) cached15, null, 0, false, composer2, 28038, 448);
                        PointerEventHelpers.sectionHeader("Paddles", composer2, 6);
                        double a13 = config.paddleSize;
                        Object cached16 = composer2.P();
                        if (cached16 == empty) {
                            cached16 = new ValueFormatter(6);
                            composer2.k0(cached16);
                        }
                        boolean changed8 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached17 = composer2.P();
                        if (changed8 || cached17 == empty) {
                            cached17 = new PongSettingUpdater(3, setPong, gameSetup3);
                            composer2.k0(cached17);
                        }
                        UiComponents.sliderRow("Paddle size", a13, 0.08d, 0.4d, (da0) cached16, (da0) cached17, null, 0, false, composer2, 28038, 448);
                        double a14 = config.paddleTopSpeed;
                        Object cached18 = composer2.P();
                        if (cached18 == empty) {
                            cached18 = new ValueFormatter(7);
                            composer2.k0(cached18);
                        }
                        boolean changed9 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached19 = composer2.P();
                        if (changed9 || cached19 == empty) {
                            cached19 = new PongSettingUpdater(4, setPong, gameSetup3);
                            composer2.k0(cached19);
                        }
                        UiComponents.sliderRow("Your paddle top speed", a14, 0.8d, 6.0d, (da0) cached18, (da0) cached19, null, 0, false, composer2, 28038, 448);
                        // This one row reads from gameSetup3.bridge instead of config, although
                        // its updater uses the same setPong and gameSetup3 pair.
                        double f = gameSetup3.bridge.responseSpeedLimit;
                        Object cached20 = composer2.P();
                        if (cached20 == empty) {
                            cached20 = new ValueFormatter(8);
                            composer2.k0(cached20);
                        }
                        boolean changed10 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached21 = composer2.P();
                        if (changed10 || cached21 == empty) {
                            cached21 = new PongSettingUpdater(5, setPong, gameSetup3);
                            composer2.k0(cached21);
                        }
                        UiComponents.sliderRow("Response speed limit", f, 0.8d, 6.0d, (da0) cached20, (da0) cached21,
                                "How fast your walking can move the paddle target", 0, false, composer2, 1600902, 384);
                        double a15 = config.boostStrength;
                        Object cached22 = composer2.P();
                        if (cached22 == empty) {
                            cached22 = new ValueFormatter(9);
                            composer2.k0(cached22);
                        }
                        boolean changed11 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached23 = composer2.P();
                        if (changed11 || cached23 == empty) {
                            cached23 = new PongSettingUpdater(6, setPong, gameSetup3);
                            composer2.k0(cached23);
                        }
                        UiComponents.sliderRow("Boost strength", a15, 1.0d, 2.5d, (da0) cached22, (da0) cached23, null, 0, false, composer2, 28038, 448);
                        double a16 = config.boostWalkSpeed;
                        Object cached24 = composer2.P();
                        if (cached24 == empty) {
                            cached24 = new ValueFormatter(11);
                            composer2.k0(cached24);
                        }
                        boolean changed12 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached25 = composer2.P();
                        if (changed12 || cached25 == empty) {
                            cached25 = new PongSettingUpdater(7, setPong, gameSetup3);
                            composer2.k0(cached25);
                        }
                        UiComponents.sliderRow("Boost full-speed walk", a16, 0.5d, 3.0d, (da0) cached24, (da0) cached25, null, 0, false, composer2, 28038, 448);
                        PointerEventHelpers.sectionHeader("Timing", composer2, 6);
                        double a17 = config.serveCountdown;
                        Object cached26 = composer2.P();
                        if (cached26 == empty) {
                            cached26 = new ValueFormatter(12);
                            composer2.k0(cached26);
                        }
                        boolean changed13 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached27 = composer2.P();
                        if (changed13 || cached27 == empty) {
                            cached27 = new PongSettingUpdater(8, setPong, gameSetup3);
                            composer2.k0(cached27);
                        }
                        UiComponents.sliderRow("Serve countdown", a17, 0.0d, 3.0d, (da0) cached26, (da0) cached27, null, 0, false, composer2, 28038, 448);
                        double a18 = config.powerUpInterval;
                        Object cached28 = composer2.P();
                        if (cached28 == empty) {
                            cached28 = new ValueFormatter(13);
                            composer2.k0(cached28);
                        }
                        boolean changed14 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached29 = composer2.P();
                        if (changed14 || cached29 == empty) {
                            cached29 = new PongSettingUpdater(9, setPong, gameSetup3);
                            composer2.k0(cached29);
                        }
                        UiComponents.sliderRow("Power-up every", a18, 2.0d, 20.0d, (da0) cached28, (da0) cached29, null, 0, false, composer2, 28038, 448);
                        double a19 = config.powerUpDuration;
                        Object cached30 = composer2.P();
                        if (cached30 == empty) {
                            cached30 = new ValueFormatter(14);
                            composer2.k0(cached30);
                        }
                        boolean changed15 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached31 = composer2.P();
                        if (changed15 || cached31 == empty) {
                            cached31 = new PongSettingUpdater(10, setPong, gameSetup3);
                            composer2.k0(cached31);
                        }
                        UiComponents.sliderRow("Power-up lasts", a19, 2.0d, 30.0d, (da0) cached30, (da0) cached31, null, 0, false, composer2, 28038, 448);
                        double a20 = config.obstacleInterval;
                        Object cached32 = composer2.P();
                        if (cached32 == empty) {
                            cached32 = new ValueFormatter(15);
                            composer2.k0(cached32);
                        }
                        boolean changed16 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached33 = composer2.P();
                        if (changed16 || cached33 == empty) {
                            cached33 = new PongSettingUpdater(11, setPong, gameSetup3);
                            composer2.k0(cached33);
                        }
                        UiComponents.sliderRow("Obstacle every", a20, 2.0d, 30.0d, (da0) cached32, (da0) cached33, null, 0, false, composer2, 28038, 448);
                        PointerEventHelpers.sectionHeader("Balls", composer2, 6);
                        double a21 = config.maxBalls;
                        Object cached34 = composer2.P();
                        if (cached34 == empty) {
                            cached34 = new ValueFormatter(17);
                            composer2.k0(cached34);
                        }
                        boolean changed17 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached35 = composer2.P();
                        if (changed17 || cached35 == empty) {
                            cached35 = new PongSettingUpdater(12, setPong, gameSetup3);
                            composer2.k0(cached35);
                        }
                        // Whole-number style count sliders pass 14 here and 3 for the split row,
                        // plus the 12610950/320 values, in place of the 0 and 28038/448 used
                        // elsewhere.
                        UiComponents.sliderRow("Most balls at once", a21, 1.0d, 16.0d, (da0) cached34, (da0) cached35, null, 14, false, composer2, 12610950, 320);
                        double a22 = config.splitBallCount;
                        Object cached36 = composer2.P();
                        if (cached36 == empty) {
                            cached36 = new ValueFormatter(18);
                            composer2.k0(cached36);
                        }
                        boolean changed18 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached37 = composer2.P();
                        if (changed18 || cached37 == empty) {
                            cached37 = new PongSettingUpdater(13, setPong, gameSetup3);
                            composer2.k0(cached37);
                        }
                        UiComponents.sliderRow("Balls from a split", a22, 2.0d, 6.0d, (da0) cached36, (da0) cached37, null, 3, false, composer2, 12610950, 320);
                        // The toggle is on only when scoring is exactly LAST_BALL. Any other mode
                        // shows it as off.
                        boolean z2 = config.scoring == MultiBallScoring.LAST_BALL;
                        boolean changed19 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached38 = composer2.P();
                        if (changed19 || cached38 == empty) {
                            cached38 = new PongSettingUpdater(14, setPong, gameSetup3);
                            composer2.k0(cached38);
                        }
                        UiComponents.toggleRow("Only the last ball scores", z2, (da0) cached38, null, false, composer2, 6, 24);
                        boolean changed20 = composer2.g(setPong) | composer2.i(gameSetup3);
                        Object cached39 = composer2.P();
                        if (changed20 || cached39 == empty) {
                            // The reset captures setPong and gameSetup3 only, unlike the defence
                            // reset, which also captures the config.
                            cached39 = new SetupAction(setPong, gameSetup3, 3);
                            composer2.k0(cached39);
                        }
                        // The 6 passed here differs from the 0 passed by the defence reset, whose
                        // label is built at run time.
                        UiComponents.actionButton("Reset mods to defaults", (s90) cached39, null, false, null, 0L, composer2, 6, 60);
                    }
                } else {
                    composer2.V();
                }
                return unit;
            }
            default: {
                SessionController sessionController = (SessionController) first;
                ty0 prefsFlow = (ty0) second;
                s90 onCalibrate = (s90) callback;
                jc0 composer3 = (jc0) composerArg;
                int changed4 = (Integer) changedArg;
                // Input-mode section. prefsFlow.getValue() is read three times, so each read sees
                // the value current at that moment.
                if (composer3.S(changed4 & 1, (changed4 & 17) != 16)) {
                    InputMode walkMode;
                    // Option order is Walk and then Touch. walkMode is assigned inside the array
                    // so the later checks can compare against it.
                    List modes = Intrinsics.G(new e51[]{new e51(walkMode = InputMode.WALK, "Walk (camera)"), new e51(InputMode.TOUCH, "Touch")});
                    InputMode control = ((AppPrefs) prefsFlow.getValue()).control;
                    // The picker's action captures prefsFlow too, yet only sessionController is
                    // compared. A new prefsFlow with the same controller keeps the old action.
                    boolean changed = composer3.i(sessionController);
                    Object cached = composer3.P();
                    if (changed || cached == empty) {
                        cached = new PrefsAction(prefsFlow, sessionController, 9);
                        composer3.k0(cached);
                    }
                    UiComponents.optionPicker(null, modes, control, (da0) cached, ((AppPrefs) prefsFlow.getValue()).control == walkMode ? "Walk forward and back; needs calibration" : "Drag on the screen to move the paddle", false, null, composer3, 54, 96);
                    // The calibration row appears only in walk mode. Its a0 group wraps an inner
                    // node that q(true) closes before q(false) closes the group.
                    if (((AppPrefs) prefsFlow.getValue()).control == walkMode) {
                        composer3.a0(841281027);
                        mf scrollState = p2.l;
                        uf1 u = tf1.a(lv0.b, scrollState, composer3, 48);
                        int i = Long.hashCode(composer3.T);
                        y61 stressStrikes2 = composer3.m();
                        kw0 changed3 = c72.t(composer3, hw0.a);
                        lp.M.getClass();
                        composer3.d0();
                        if (composer3.S) {
                            composer3.l(nn0.W);
                        } else {
                            composer3.n0();
                        }
                        w12.c(p2.x, composer3, u);
                        w12.c(p2.w, composer3, stressStrikes2);
                        Integer agrupar = i;
                        w12.c(p2.y, composer3, agrupar);
                        w12.b(composer3);
                        w12.c(p2.v, composer3, changed3);
                        // flag controls all three parts together: the text, the colour, and the
                        // icon.
                        UiComponents.infoText(flag ? "Calibrated" : "Not calibrated yet", flag ? ColorPalette.success : ColorPalette.warning, flag ? AppIcon.CHECK : AppIcon.WARNING, composer3, 0, 0);
                        // The weight of 1.0 with fill set to true pushes the calibrate button to
                        // the far end of the row.
                        qw.e(composer3, new do0(1.0f, true));
                        UiComponents.actionButton(flag ? "Recalibrate" : "Calibrate", onCalibrate, null, false, AppIcon.CALIBRATE, 0L, composer3, 24576, 44);
                        composer3.q(true);
                        composer3.q(false);
                    } else {
                        composer3.a0(310320332);
                        composer3.q(false);
                    }
                } else {
                    composer3.V();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor. The parameter order (first, callback, second, flag, kind) differs from
     * the field order, so check it when adding a call.
     */
    public SettingsSection(Object first, da0 callback, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.flag = flag;
    }

    /**
     * List section (kind 0). onSelect and flag become inputs of ListSectionContent, and the
     * content is rebuilt when any of them changes.
     */
    public SettingsSection(List options, String label, da0 onSelect, boolean flag) {
        this.kind = 0;
        this.first = options;
        this.second = label;
        this.callback = onSelect;
        this.flag = flag;
    }
}
