/*
 * Runs a grid tower-defense round. Cells are numbered row * width + col, and a distance field
 * counts the steps from each cell to the nearest base cell. Enemies walk from entrances toward
 * lower distances, placed between cell and nextCell by progress. Blocking towers feed
 * occupiedCells, and removeTower shows the needed order: rebuildPath, then recomputeEnemyRoutes.
 * Towers pick targets through findEnemiesInRange; damage ends in killEnemy, which pays gold and
 * may split the enemy. startWave fills waveQueue, and every event is appended to a list the caller
 * passes in rather than returned.
 */
package unnamed;

import com.torledex.model.config.DefenseConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseEnemyKilled;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.DefenseWaveStarted;
import com.torledex.model.game.PathEdge;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DefenseSimulation {
    public static final TowerDefenseCompanion Companion = new TowerDefenseCompanion();
    public int waveNumber;
    public int leakedEnemies;
    public int pendingSpawns;
    public int gold;
    public boolean waveActive;
    public int spawnIndex;
    public int waveState;
    public int lives;
    public int killCount;
    public boolean finished;
    public final DefenseLayout layout;
    public final SeededRandom2 random;
    public final int width;
    public final int height;
    public final int cellCount;
    /**
     * Per-cell flags indexed like distanceField; blockedCells is the layout's rock mask and is the
     * starting point of every occupiedCells result.
     */
    public final boolean[] blockedCells;
    public final boolean[] spawnCells;
    public final boolean[] exitCells;
    public final boolean[] waypointCells;
    public final ArrayList towers;
    /**
     * removeTower resets every cell of a removed tower's footprint to 0.
     */
    public final int[] occupancy;
    public int nextTowerId;
    public final ArrayList enemies;
    public int nextEnemyId;
    public final ArrayList waveQueue;
    /**
     * Holds the result of distancesFromBase: 0 on base cells and Integer.MAX_VALUE where the base
     * cannot be reached. It is all zeros until rebuildPath first runs, so before then nextStepCell
     * returns -1 for every cell.
     */
    public int[] distanceField;
    /**
     * Stays empty until rebuildPath replaces it with an unmodifiable list of shortest-path steps.
     */
    public List pathEdges;

    public DefenseSimulation(DefenseLayout layout, SeededRandom2 random) {
        this.layout = layout;
        this.random = random;
        // Width is the column count and height the row count, so col = index % width and row =
        // index / width throughout.
        cellCount = (width = layout.cols) * (height = layout.rows);
        blockedCells = layout.rockMask();
        boolean[] spawns = new boolean[cellCount];
        for (Cell cell : (List<Cell>) layout.entrances) {
            spawns[this.layout.cellIndex(cell)] = true;
        }
        spawnCells = spawns;
        boolean[] exits = new boolean[cellCount];
        for (Cell cell : (List<Cell>) this.layout.base) {
            exits[this.layout.cellIndex(cell)] = true;
        }
        exitCells = exits;
        boolean[] waypoints = new boolean[cellCount];
        for (Cell cell : (List<Cell>) this.layout.rocks) {
            waypoints[this.layout.cellIndex(cell)] = true;
        }
        waypointCells = waypoints;
        towers = new ArrayList<>();
        occupancy = new int[cellCount];
        nextTowerId = 1;
        enemies = new ArrayList<>();
        nextEnemyId = 1;
        waveQueue = new ArrayList<>();
        distanceField = new int[cellCount];
        pathEdges = EmptyList.INSTANCE;
    }

    /**
     * True in sandbox mode or when the defense config grants infinite credits.
     */
    public static boolean canSkipWave(PongConfig config) {
        return config.sandbox || config.defense.infiniteCredits;
    }

    /**
     * Rounds base * tickRate and never returns less than 1: base 0.5 at tickRate 60 gives 30,
     * while base 0.001 at tickRate 60 rounds to 0 and becomes 1.
     */
    public static int scaleInt(double base, PongConfig config) {
        return Math.max(1, MathKt.roundToInt(base * config.tickRate));
    }

    /**
     * Applies kill experience to the tower's configured level, but only for some tower kinds.
     */
    public static TowerLevel effectiveTowerStats(DefenseTower2 tower, PongConfig config) {
        Map towerCosts = TowerDefenseConfigs.towerCosts;
        TowerType type = tower.kind;
        TowerLevel base = TowerDefenseConfigs.getTowerLevel(tower.level, type);
        type.getClass();
        // Kinds with ordinals 0, 4, 6, 7, 9, 11, 13, 14 and 15 grow with kills; the others keep
        // their base level, and any other ordinal throws.
        switch (type.ordinal()) {
            case 0:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
            case 13:
            case 14:
            case 15: {
                int kills = tower.kills;
                DefenseConfig defense = config.defense;
                defense.getClass();
                // Negative kill counts count as zero. With 10 kills and towerXpPerKill 0.02 the
                // multiplier is 1.2, so damage 50 becomes 60; with no kills the unchanged base is
                // returned.
                double multiplier = Math.max(0, kills) * defense.towerXpPerKill + 1.0;
                if (multiplier == 1.0) {
                    return base;
                }
                double power = base.damage * multiplier;
                double range = base.range;
                double cooldown = base.cooldown;
                String label = base.label;
                double bonus = base.bonus;
                label.getClass();
                // Only damage is scaled, while range, cooldown, label and bonus are copied. The
                // constructor takes range, cooldown, damage, label, bonus in that order.
                return new TowerLevel(range, cooldown, power, label, bonus);
            }
            case 1:
            case 2:
            case 3:
            case 5:
            case 8:
            case 10:
            case 12: {
                return base;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Effects are recomputed from scratch each time. Resetting them first keeps an enemy from
     * staying slowed, glued or heal-blocked after it leaves a tower's area.
     */
    public final void refreshEnemyEffects() {
        ArrayList enemyList = enemies;
        Iterator iterator = enemyList.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            item.getClass();
            DefenseEnemy2 enemy = (DefenseEnemy2) item;
            enemy.slowFactor = 1.0;
            enemy.glued = false;
            enemy.healBlocked = false;
        }
        // Ordinal 1 slows enemies in range, ordinal 8 glues enemies standing on its cell, ordinal
        // 10 heal-blocks one target, and other kinds add no effect.
        Iterator iterator1 = towers.iterator();
        iterator1.getClass();
        while (iterator1.hasNext()) {
            Object item = iterator1.next();
            item.getClass();
            DefenseTower2 tower = (DefenseTower2) item;
            TowerType type = tower.kind;
            int ordinal = type.ordinal();
            if (ordinal != 1) {
                if (ordinal != 8) {
                    if (ordinal != 10) {
                    }
                    else {
                        Map towerCosts = TowerDefenseConfigs.towerCosts;
                        // With limit 1 and a filter that accepts everyone, the target is the
                        // in-range enemy with the smallest enemyDistance, i.e. nearest the base,
                        // with the lower id winning ties.
                        DefenseEnemy2 target = (DefenseEnemy2) CollectionsKt.firstOrNull(findEnemiesInRange(tower, TowerDefenseConfigs.getTowerLevel(tower.level, type).range, 1, enemy -> Boolean.TRUE));
                        if (target != null) {
                            target.healBlocked = true;
                        }
                    }
                }
                else {
                    Iterator iterator2 = enemyList.iterator();
                    iterator2.getClass();
                    while (iterator2.hasNext()) {
                        Object other = iterator2.next();
                        other.getClass();
                        DefenseEnemy2 enemy = (DefenseEnemy2) other;
                        // Only the tower's own cell counts here, not its whole footprint, and
                        // range plays no part.
                        if (enemy.cell == tower.cell) {
                            // min keeps a stronger slow that another tower already applied.
                            enemy.slowFactor = Math.min(enemy.slowFactor, 0.25);
                            enemy.glued = true;
                        }
                    }
                }
            }
            else {
                Map towerCosts = TowerDefenseConfigs.towerCosts;
                TowerLevel base = TowerDefenseConfigs.getTowerLevel(tower.level, type);
                Iterator iterator2 = enemyList.iterator();
                iterator2.getClass();
                while (iterator2.hasNext()) {
                    Object other = iterator2.next();
                    other.getClass();
                    DefenseEnemy2 enemy = (DefenseEnemy2) other;
                    // The level's damage value serves as the speed multiplier. GHOST enemies are
                    // exempt, and with two towers at 0.6 and 0.5 the enemy ends at 0.5.
                    if (enemy.kind != EnemyType.GHOST && isInRange(tower, enemy, base.range)) {
                        enemy.slowFactor = Math.min(enemy.slowFactor, base.damage);
                    }
                }
            }
        }
    }

    /**
     * Returns a fresh array so callers can mark cells without touching blockedCells; passable
     * towers leave their footprint open.
     */
    public final boolean[] occupiedCells() {
        int count = this.cellCount;
        boolean[] occupied = new boolean[count];
        for (int i = 0; i < count; i++) {
            occupied[i] = blockedCells[i];
        }
        Iterator iterator = towers.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            item.getClass();
            DefenseTower2 tower = (DefenseTower2) item;
            if (!tower.kind.isPassable()) {
                int[] footprint = tower.footprint;
                int length = footprint.length;
                for (int j = 0; j < length; j++) {
                    occupied[footprint[j]] = true;
                }
            }
        }
        return occupied;
    }

    /**
     * Picks a neighbour exactly one step closer to the base. It returns -1 when cell is on the
     * base (distance 0), is unreachable, or has no such neighbour. Candidates are gathered in the
     * order right, down, up, left.
     */
    public final int nextStepCell(int seed, int cell) {
        int[] distances = this.distanceField;
        int dist = distances[cell];
        if (dist != 0 && dist != Integer.MAX_VALUE) {
            int[] candidates = new int[4];
            int w = this.width;
            int col = cell % w;
            int row = cell / w;
            int count = 0;
            if (col + 1 < w) {
                int next = cell + 1;
                if (distances[next] == dist - 1) {
                    candidates[0] = next;
                    count = 1;
                }
            }
            if (row + 1 < height) {
                int next = cell + w;
                if (distances[next] == dist - 1) {
                    candidates[count] = next;
                    count++;
                }
            }
            if (row - 1 >= 0) {
                int next = cell - w;
                if (distances[next] == dist - 1) {
                    candidates[count] = next;
                    count++;
                }
            }
            if (col - 1 >= 0) {
                int next = cell - 1;
                if (distances[next] == dist - 1) {
                    candidates[count] = next;
                    count++;
                }
            }
            if (count != 0) {
                // The pick is floorMod(row + col + seed, count), fixed for a given seed and cell:
                // at col 2, row 3, seed 5 with two candidates, (3 + 2 + 5) mod 2 = 0 selects the
                // first candidate found.
                int offset = cell % w + seed;
                return candidates[Math.floorMod(cell / w + offset, count)];
            }
        }
        return -1;
    }

    /**
     * Returns the column centre moved toward nextCell's column by progress: col 3 heading to col 4
     * at progress 0.25 gives 3.75. With no next cell the enemy sits at its cell's centre.
     */
    public final double enemyX(DefenseEnemy2 enemy) {
        int cell = enemy.cell;
        int w = this.width;
        int col = cell % w;
        int next = enemy.nextCell;
        if (next < 0) {
            return col + 0.5;
        }
        return (next % w - col) * enemy.progress + col + 0.5;
    }

    /**
     * The kill happens as soon as hp reaches zero or below; a null tower means no tower is
     * credited.
     */
    public final void damageEnemy(DefenseEnemy2 enemy, double damage, DefenseTower2 tower, PongConfig config, ArrayList list) {
        if ((enemy.hp -= damage) <= 0.0) {
            killEnemy(enemy, tower, config, list);
        }
    }

    /**
     * Widens to long and maps the unreachable sentinel to Long.MAX_VALUE, so unreachable cells
     * still compare greater than any real distance.
     */
    public final long distanceAt(int cell) {
        int dist = distanceField[cell];
        if (dist == Integer.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        return dist;
    }

    /**
     * Compares squared lengths to avoid a square root, measured from the footprint centre; an
     * enemy exactly on the boundary counts as in range.
     */
    public final boolean isInRange(DefenseTower2 tower, DefenseEnemy2 enemy, double range) {
        double dx = enemyX(enemy) - towerCenterX(tower);
        double dy = enemyY(enemy) - towerCenterY(tower);
        return dy * dy + dx * dx <= range * range;
    }

    /**
     * Marks the enemy dead and drops it from enemies, then pays the scaled reward. It counts the
     * kill both globally and on the tower when one is given, and appends a DefenseEnemyKilled
     * event to list.
     */
    public final void killEnemy(DefenseEnemy2 enemy, DefenseTower2 tower, PongConfig config, ArrayList list) {
        int spawned = 0;
        enemy.alive = false;
        enemy.hp = 0.0;
        ArrayList enemyList = enemies;
        enemyList.remove(enemy);
        Map towerCosts = TowerDefenseConfigs.towerCosts;
        EnemyType kind = enemy.kind;
        DefenseConfig defense = config.defense;
        kind.getClass();
        defense.getClass();
        // Rounds after scaling: a base reward of 5 with rewardScale 1.5 gives round(7.5) = 8.
        int reward = MathKt.roundToInt(TowerDefenseConfigs.getEnemyStats(kind).reward * defense.rewardScale);
        gold += reward;
        killCount++;
        if (tower != null) {
            tower.kills++;
        }
        list.add(new DefenseEnemyKilled(enemy.id, reward, kind));
        if (kind == EnemyType.SPLITTER) {
            // Splitter children get 30% of the parent's maximum health, but never below 1.0, and
            // BASIC speed for the current wave.
            double childHp = Math.max(1.0, enemy.maxHp * 0.3);
            // Both children take consecutive fresh ids and copy the parent's cell, nextCell and
            // progress, so they start where it died. A parent with maxHp 20 yields two children of
            // 6 hp.
            for (; spawned < 2; spawned++) {
                int enemyId = nextEnemyId;
                nextEnemyId = enemyId + 1;
                int cell = enemy.cell;
                int next = enemy.nextCell;
                double progress = enemy.progress;
                Map costs = TowerDefenseConfigs.towerCosts;
                int wave = this.waveNumber;
                DefenseConfig defense2 = config.defense;
                EnemyType childKind = EnemyType.BASIC;
                double childSpeed = TowerDefenseConfigs.enemySpeed(childKind, wave, defense2);
                DefenseEnemy2 child = new DefenseEnemy2(enemyId, childKind, cell, next, progress, childHp, childHp, childSpeed, 0.0, 0.0, 0, 0, false, 0, 0, 0.0, 0, 1048064);
                // A parent with no next step would leave the child without a route, so each child
                // picks its own step, seeded by its own id.
                if (next < 0) {
                    child.progress = 0.0;
                    child.nextCell = nextStepCell(enemyId, cell);
                }
                enemyList.add(child);
            }
        }
    }

    /**
     * Moves the enemy up to steps cells, each time to a neighbour whose distance is one greater,
     * i.e. one step farther from the base. Ties are broken the same seeded way as in nextStepCell.
     * Afterwards the enemy sits at the centre of its new cell with a freshly chosen next step.
     */
    public final void stepEnemy(DefenseEnemy2 enemy, int steps) {
        double progress = enemy.progress;
        int seed = enemy.id;
        int cell;
        // Counts from nextCell once the enemy is at least halfway there, unless nextCell is
        // missing or is a spawn cell; otherwise it counts from the current cell.
        if (!(progress >= 0.5) || (cell = enemy.nextCell) < 0 || spawnCells[cell]) {
            cell = enemy.cell;
        }
        int[] candidates = new int[4];
        // A step on an unreachable cell, or with no farther neighbour, leaves the cell unchanged,
        // and the remaining iterations do nothing more.
        for (int s = 0; s < steps; s++) {
            int[] distances = distanceField;
            int dist = distances[cell];
            if (dist != Integer.MAX_VALUE) {
                int w = width;
                int col = cell % w;
                int row = cell / w;
                int count;
                if (col + 1 < w) {
                    int next = cell + 1;
                    int nextDist = distances[next];
                    if (nextDist != Integer.MAX_VALUE && nextDist == dist + 1) {
                        candidates[0] = next;
                        count = 1;
                    } else {
                        count = 0;
                    }
                } else {
                    count = 0;
                }
                if (row + 1 < height) {
                    int next = cell + w;
                    int nextDist = distances[next];
                    if (nextDist != Integer.MAX_VALUE && nextDist == dist + 1) {
                        candidates[count] = next;
                        count++;
                    }
                }
                if (--row >= 0) {
                    int next = cell - w;
                    int nextDist = distances[next];
                    if (nextDist != Integer.MAX_VALUE && nextDist == dist + 1) {
                        candidates[count] = next;
                        count++;
                    }
                }
                if (--col >= 0) {
                    int next = cell - 1;
                    int nextDist = distances[next];
                    if (nextDist != Integer.MAX_VALUE && nextDist == ++dist) {
                        candidates[count] = next;
                        count++;
                    }
                }
                if (count != 0) {
                    int offset = cell % w + seed;
                    cell = candidates[Math.floorMod(cell / w + offset, count)];
                }
            }
        }
        enemy.cell = cell;
        enemy.progress = 0.0;
        enemy.nextCell = nextStepCell(seed, cell);
    }

    /**
     * Keeps living enemies that pass filter and are within range, then sorts them by enemyDistance
     * ascending with lower id first on ties, and returns at most limit. The result is a new list,
     * so killing enemies while walking it leaves the scan intact.
     */
    public final List findEnemiesInRange(DefenseTower2 tower, double range, int limit, Function1 filter) {
        ArrayList found = new ArrayList<>();
        ArrayList enemyList = enemies;
        int size = enemyList.size();
        int index = 0;
        while (index < size) {
            Object item = enemyList.get(index);
            index++;
            DefenseEnemy2 enemy = (DefenseEnemy2) item;
            if (enemy.alive && (Boolean) filter.invoke(enemy) && isInRange(tower, enemy, range)) {
                found.add(item);
            }
        }
        return CollectionsKt.take(CollectionsKt.sortedWith(found, ComparisonsKt.compareBy(enemy -> enemyDistance((DefenseEnemy2) enemy), enemy -> ((DefenseEnemy2) enemy).id)), limit);
    }

    /**
     * Recomputes distanceField from the current obstacles, then walks breadth-first from every
     * reachable entrance along steps that lower the distance by one, recording each step as a
     * PathEdge. visited stops a cell from being queued twice, yet an edge is still added for every
     * qualifying neighbour, so routes merging into one cell each contribute their own edge.
     */
    public final void rebuildPath() {
        boolean[] occupied = occupiedCells();
        DefenseLayout layout = this.layout;
        int[] distances = layout.distancesFromBase(occupied);
        distanceField = distances;
        int count = this.cellCount;
        boolean[] visited = new boolean[count];
        // Each cell enters the queue at most once, so cellCount slots are enough.
        int[] queue = new int[count];
        int head = 0;
        int tail = 0;
        for (Cell cell : (List<Cell>) layout.entrances) {
            int idx = layout.cellIndex(cell);
            if (distances[idx] != Integer.MAX_VALUE && !visited[idx]) {
                visited[idx] = true;
                queue[tail] = idx;
                tail++;
            }
        }
        ArrayList edges = new ArrayList<>();
        while (head < tail) {
            int nextHead = head + 1;
            int cur = queue[head];
            int curDist = distances[cur];
            // Base cells at distance 0 are dequeued but not expanded.
            if (curDist != 0) {
                int w = this.width;
                int col = cur % w;
                int row = cur / w;
                if (col + 1 < w) {
                    int neighbor = cur + 1;
                    if (distances[neighbor] == curDist - 1) {
                        edges.add(new PathEdge(layout.cellAt(cur), layout.cellAt(neighbor)));
                        if (!visited[neighbor]) {
                            visited[neighbor] = true;
                            queue[tail] = neighbor;
                            tail++;
                        }
                    }
                }
                if (row + 1 < this.height) {
                    int neighbor = cur + w;
                    if (distances[neighbor] == curDist - 1) {
                        edges.add(new PathEdge(layout.cellAt(cur), layout.cellAt(neighbor)));
                        if (!visited[neighbor]) {
                            visited[neighbor] = true;
                            queue[tail] = neighbor;
                            tail++;
                        }
                    }
                }
                if (--row >= 0) {
                    int neighbor = cur - w;
                    if (distances[neighbor] == curDist - 1) {
                        edges.add(new PathEdge(layout.cellAt(cur), layout.cellAt(neighbor)));
                        if (!visited[neighbor]) {
                            visited[neighbor] = true;
                            queue[tail] = neighbor;
                            tail++;
                        }
                    }
                }
                if (--col >= 0) {
                    int neighbor = cur - 1;
                    if (distances[neighbor] == --curDist) {
                        edges.add(new PathEdge(layout.cellAt(cur), layout.cellAt(neighbor)));
                        if (!visited[neighbor]) {
                            visited[neighbor] = true;
                            queue[tail] = neighbor;
                            tail++;
                        }
                    }
                }
            }
            else {
                head = nextHead;
                continue;
            }
            head = nextHead;
        }
        List unmodifiable = Collections.unmodifiableList(edges);
        unmodifiable.getClass();
        pathEdges = unmodifiable;
    }

    /**
     * Interpolates between the two cells' distances: a cell at 5 heading to a cell at 4 with
     * progress 0.5 gives 4.5.
     */
    public final double enemyDistance(DefenseEnemy2 enemy) {
        double dist = distanceAt(enemy.cell);
        int next = enemy.nextCell;
        if (next < 0) {
            return dist;
        }
        return (distanceAt(next) - dist) * enemy.progress + dist;
    }

    /**
     * Passable towers never entered occupiedCells, so only removing a blocking tower changes the
     * distance field. Routes are rebuilt after the field, in that order.
     */
    public final void removeTower(DefenseTower2 tower) {
        towers.remove(tower);
        for (int cell : tower.footprint) {
            occupancy[cell] = 0;
        }
        if (!tower.kind.isPassable()) {
            rebuildPath();
            recomputeEnemyRoutes();
        }
    }

    /**
     * An enemy part-way along an edge whose next cell is now farther from the base, or
     * unreachable, turns round in place. cell and nextCell swap and progress becomes 1 - progress,
     * so 0.3 from A toward B becomes 0.7 from B toward A, the same spot. Enemies at a cell centre
     * or with no next cell get a fresh step.
     */
    public final void recomputeEnemyRoutes() {
        Iterator iterator = enemies.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            item.getClass();
            DefenseEnemy2 enemy = (DefenseEnemy2) item;
            if (!(enemy.progress <= 0.0)) {
                int next = enemy.nextCell;
                if (next >= 0) {
                    if (distanceAt(next) > distanceAt(enemy.cell)) {
                        int oldCell = enemy.cell;
                        enemy.cell = enemy.nextCell;
                        enemy.nextCell = oldCell;
                        enemy.progress = 1.0 - enemy.progress;
                    }
                    continue;
                }
            }
            enemy.progress = 0.0;
            enemy.nextCell = nextStepCell(enemy.id, enemy.cell);
        }
    }

    /**
     * Row counterpart of enemyX, using cell / width instead of the column.
     */
    public final double enemyY(DefenseEnemy2 enemy) {
        int cell = enemy.cell;
        int w = this.width;
        int row = cell / w;
        int next = enemy.nextCell;
        if (next < 0) {
            return row + 0.5;
        }
        return (next / w - row) * enemy.progress + row + 0.5;
    }

    /**
     * Advances waveNumber and appends this wave's enemies to waveQueue, random picks first and
     * bosses after. It then sets waveActive, spawnIndex 0 and waveState 1 and reports the queue
     * size in a DefenseWaveStarted event.
     */
    public final void startWave(PongConfig config, ArrayList list) {
        int wave = ++this.waveNumber;
        Map towerCosts = TowerDefenseConfigs.towerCosts;
        DefenseConfig defense = config.defense;
        defense.getClass();
        // Size starts at six and grows by two per wave, then is scaled and clamped to 1..300. Wave
        // 3 with scale 1.0 gives 10, and a scale of 0.01 still yields 1.
        int spawnCount = RangesKt.coerceIn(MathKt.roundToInt(((Math.max(1, wave) - 1) * 2 + 6) * defense.waveSizeScale), 1, 300);
        int spawned = 0;
        ArrayList queue;
        while (true) {
            queue = this.waveQueue;
            if (spawned >= spawnCount) {
                break;
            }
            Map costs = TowerDefenseConfigs.towerCosts;
            int currentWave = this.waveNumber;
            // One draw per queued enemy, taken in queue order.
            double unit = random.nextDouble();
            Iterable entries = TowerDefenseConfigs.enemyWaveSpawns;
            ArrayList eligible = new ArrayList<>();
            for (Object item : entries) {
                Object typed;
                Object entry = typed = item;
                Pair pair = (Pair) typed;
                Map unusedCosts = TowerDefenseConfigs.towerCosts;
                // Only kinds whose first wave has been reached are eligible.
                if (TowerDefenseConfigs.getEnemyStats((EnemyType) pair.getFirst()).firstWave <= currentWave) {
                    eligible.add(entry);
                }
            }
            int size = eligible.size();
            int total = 0;
            int index = 0;
            while (index < size) {
                Object item2 = eligible.get(index);
                index++;
                total += ((Number) ((Pair) item2).getSecond()).intValue();
            }
            // Weights 5 and 3 give a total of 8; a draw of 0.7 makes roll 5.6, which passes the
            // first entry (leaving 0.6) and lands on the second.
            double roll = unit * total;
            int size1 = eligible.size();
            int pick = 0;
            EnemyType chosen;
            while (true) {
                if (pick >= size1) {
                    // Reached when roll is not below the summed weights; with no eligible entry,
                    // last throws NoSuchElementException.
                    chosen = (EnemyType) ((Pair) CollectionsKt.last(eligible)).getFirst();
                    break;
                }
                Object item3 = eligible.get(pick);
                pick++;
                Pair pair2 = (Pair) item3;
                chosen = (EnemyType) pair2.getFirst();
                double weight = ((Number) pair2.getSecond()).intValue();
                if (roll < weight) {
                    break;
                }
                roll -= weight;
            }
            queue.add(chosen);
            spawned++;
        }
        Map costs = TowerDefenseConfigs.towerCosts;
        int bossWave = this.waveNumber;
        // Every tenth wave adds wave / 10 bosses: wave 20 adds 2, while wave 15 adds none.
        int bossCount = bossWave > 0 && bossWave % 10 == 0 ? bossWave / 10 : 0;
        for (int b = 0; b < bossCount; b++) {
            queue.add(EnemyType.BOSS);
        }
        this.waveActive = true;
        spawnIndex = 0;
        waveState = 1;
        list.add(new DefenseWaveStarted(this.waveNumber, queue.size()));
    }

    /**
     * Copies the tower into the model type, turning its cell index back into a Cell.
     */
    public final DefenseTower toDefenseTower(DefenseTower2 tower) {
        return new DefenseTower(tower.id, tower.kind, tower.level, layout.cellAt(tower.cell), tower.cooldownTicks, tower.kills, tower.spent, tower.shape, tower.charges, tower.armed);
    }

    /**
     * Averages the column centres of the footprint: a tower covering columns 2 and 3 centres at
     * 3.0, and an empty footprint yields NaN.
     */
    public final double towerCenterX(DefenseTower2 tower) {
        int[] footprint = tower.footprint;
        double sum = 0.0;
        for (int cell : footprint) {
            sum += cell % width + 0.5;
        }
        return sum / footprint.length;
    }

    /**
     * Row counterpart of towerCenterX, averaging cell / width + 0.5 over the footprint.
     */
    public final double towerCenterY(DefenseTower2 tower) {
        int[] footprint = tower.footprint;
        double sum = 0.0;
        for (int cell : footprint) {
            sum += cell / width + 0.5;
        }
        return sum / footprint.length;
    }
}
