/*
 * Renders a tower-defense board with Compose drawing calls: drawBoard projects the field, grid,
 * path graph, tiles, towers, shot beams, enemies and an optional paddle guard through a
 * PerspectiveMapper, painting them back to front in that order. Field coordinates run from 0 to
 * the field aspect across and from 0 to 1 down, GridAxes supplies per-cell steps, and a third
 * value gives height above the field. Points and sizes travel as packed longs holding two float
 * bit patterns, x or width in the high 32 bits and y or height in the low 32. buildPaths walks the
 * edge graph from each entrance and keeps its result in two static fields, reused while the same
 * edge list object is passed. interpolateEnemies blends enemy positions between two frames by a
 * fraction.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseEnemy;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Paddle;
import com.torledex.model.game.PathEdge;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class BoardPaths {

	/**
	 * Edge list last passed to buildPaths; it is compared by reference, so a new list object with
	 * equal contents still triggers a rebuild.
	 */
	public static List cachedEdges;
	/**
	 * Paths built for cachedEdges, empty until the first build; only buildPaths writes it, always
	 * together with cachedEdges.
	 */
	public static List cachedPaths = EmptyList.INSTANCE;

	// Draws a rounded square of the given size centred on a cell, shrunk by the inset on every side.
	public static final void drawCellHighlight(DrawScope drawScope, float size, PointEncoder encoder, GridAxes axes, Cell cell, long color, float inset) {
		long center = cellToScreen(encoder, axes, cell);
		float centerX = Float.intBitsToFloat(((int) (center >> 32)));
		float half = size / 2f;
		float top = Float.intBitsToFloat(((int) (center & 0xffffffffL))) - half + inset;
		// Top-left corner is the centre minus half the size, pushed in by the inset; size 40 and
		// inset 4 put it 16 left of and 16 above the centre, with a side of 32.
		long topLeft = (long) Float.floatToRawIntBits(centerX - half + inset) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
		float side = size - 2f * inset;
		long boxSize = (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xffffffffL;
		// Corner radius scales with the full size, not the inset side: 0.18 × 40 = 7.2 for both
		// radii.
		float corner = 0.18f * size;
		DrawScopes.drawRoundRect(drawScope, color, topLeft, boxSize, (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL, null);
	}

	/**
	 * Flat mapping with no perspective: the column and row positions from GridAxes go through the
	 * encoder, which returns a packed screen point.
	 */
	public static final long cellToScreen(PointEncoder encoder, GridAxes axes, Cell cell) {
		return encoder.toScreen(axes.columnX(cell.column), axes.rowY(cell.row));
	}

	/**
	 * Draws one frame; alpha is the blend fraction handed to interpolateEnemies, selectedTower is
	 * the id whose range gets outlined, and enhanced adds glows and outlines. With a null layout
	 * nothing is drawn.
	 */
	public static void drawBoard(
			DrawScope drawScope,
			GameFrameState prevState,
			GameFrameState currentState,
			double alpha,
			Skin skin,
			Integer selectedTower,
			EffectBatch effects,
			boolean enhanced
	) {
		// Only currentState supplies the board; prevState is read only for blending enemy
		// positions.
		GameFrameState state = currentState;
		DefenseState defense = state.defense;
		DefenseLayout layout = defense.layout;
		Iterable<DefenseTower> towers = defense.towers;
		List<PathEdge> edges = defense.pathEdges;
		if (layout == null) return;

		int rows = layout.rows;
		int columns = layout.cols;
		Iterable<Cell> blocked = layout.base;
		double aspect = state.fieldAspect;

		// Every layer below projects field x, y and height through this mapper, so changing its
		// inputs moves all layers together.
		PerspectiveMapper perspective = new PerspectiveMapper((float) aspect, DrawScopes.size(drawScope));
		GridAxes axes = new GridAxes(layout, aspect);

		// The canvas-wide gradient goes first so every later layer paints over it.
		DrawScopes.drawRect(
				drawScope,
				DrawScopes.verticalGradient(CollectionsKt.listOf(
						ColorValue.box(ColorKt.Color(4279371051L)), ColorValue.box(ColorKt.Color(4278649615L)), ColorValue.box(ColorKt.Color(4278321418L))
				)), 0L, DrawScopes.size(drawScope)
		);

		Path field = AndroidPath_androidKt.Path();
		// The four field corners at height 0, (0,0), (aspect,0), (aspect,1) and (0,1), outline the
		// playable area as one quad.
		long p0 = perspective.project(0.0, 0.0, 0.0);
		long p1 = perspective.project(aspect, 0.0, 0.0);
		long p2 = perspective.project(aspect, 1.0, 0.0);
		long p3 = perspective.project(0.0, 1.0, 0.0);
		float f0x = Float.intBitsToFloat(((int) (p0 >> 32))), f0y = Float.intBitsToFloat(((int) (p0 & 0xffffffffL)));
		float f1x = Float.intBitsToFloat(((int) (p1 >> 32))), f1y = Float.intBitsToFloat(((int) (p1 & 0xffffffffL)));
		float f2x = Float.intBitsToFloat(((int) (p2 >> 32))), f2y = Float.intBitsToFloat(((int) (p2 & 0xffffffffL)));
		float f3x = Float.intBitsToFloat(((int) (p3 >> 32))), f3y = Float.intBitsToFloat(((int) (p3 & 0xffffffffL)));
		field.moveTo(f0x, f0y);
		field.lineTo(f1x, f1y);
		field.lineTo(f2x, f2y);
		field.lineTo(f3x, f3y);
		field.close();

		DrawScopes.drawPath(
				drawScope,
				field,
				DrawScopes.verticalGradient(CollectionsKt.listOf(ColorValue.box(ColorKt.Color(4279896893L)), ColorValue.box(ColorKt.Color(4278912544L))))
		);
		double cellWidth = axes.columnStep;
		// The loop is inclusive, so it draws columns + 1 lines covering both borders; with 8
		// columns the lines sit at 0, 1, … 8 column steps. A negative count draws none.
		if (0 <= columns) {
			int positionIndex = 0;
			while (true) {
				DrawScopes.drawLine(
						drawScope,
						ColorKt.Color(570484223),
						perspective.project(positionIndex * cellWidth, 0.0, 0.0),
						perspective.project(positionIndex * cellWidth, 1.0, 0.0),
						1f, null, 496
				);
				if (positionIndex == columns)
					break;
				else positionIndex++;
			}
		}
		double cellHeight = axes.rowStep;
		// Same inclusive scheme for rows, each line spanning the full width from 0 to aspect.
		if (0 <= rows) {
			int positionIndex = 0;
			while (true) {
				DrawScopes.drawLine(
						drawScope,
						ColorKt.Color(587148246),
						perspective.project(0.0, positionIndex * cellHeight, 0.0),
						perspective.project(aspect, positionIndex * cellHeight, 0.0),
						1f, null, 496
				);
				if (positionIndex == rows)
					break;
				else positionIndex++;
			}
		}

		// A set makes the membership test for each last-column cell a single lookup.
		Set blockedSet = CollectionsKt.toSet(blocked);
		List reserved = layout.rocks;

		// Cells of the last column, one per row of the range.
		IntRange rowRange = RangesKt.until(0, rows);
		ArrayList<Cell> rows1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowRange, 10));
		IntIterator rowIterator = rowRange.iterator();
		while (rowIterator.hasNext()) {
			int row = rowIterator.nextInt();
			rows1.add(new Cell(columns - 1, row));
		}
		// Keeps the last-column cells not in the base list; with 5 rows and base cells at rows 2
		// and 3 of that column, rows 0, 1 and 4 remain.
		ArrayList<Cell> path = new ArrayList<>();
		for (Cell cell : rows1) {
			if (!blockedSet.contains(cell)) {
				path.add(cell);
			}
		}

		// Rocks minus those free last-column cells, ordered by DrawOrderComparator(8); they are
		// drawn as low blocks further down.
		List exits = CollectionsKt.sortedWith(CollectionsKt.subtract(reserved, path), new DrawOrderComparator(8));

		// Every raw edge gets a thin 2px line first, so the walked paths drawn next sit on top of
		// it.
		for (PathEdge edgex : edges) {
			Cell from = edgex.from;
			Cell to = edgex.to;
			long fromPoint = perspective.project(axes.columnX(from.column), axes.rowY(edgex.from.row), 0.0);
			long toPoint = perspective.project(axes.columnX(to.column), axes.rowY(to.row), 0.0);
			DrawScopes.drawLine(drawScope, ColorKt.Color(570484223), fromPoint, toPoint, 2f, null, 480);
		}
		List branches = BoardPaths.buildPaths(layout, edges);
		// A segment joins each pair of neighbouring cells, so a branch of n cells draws n − 1
		// segments and a single-cell branch draws none. With enhanced, a wide translucent stroke
		// is laid under the 5px line as a glow.
		for (List branch : (List<List>) branches) {
			int lastIndex = branch.size();
			int index = 1;
			while (true) {
				if (index < lastIndex) {
					Cell aPos = (Cell) branch.get(index - 1);
					Cell bPos = (Cell) branch.get(index);
					long aPoint = perspective.project(axes.columnX(aPos.column), axes.rowY(aPos.row), 0.0);
					long bPoint = perspective.project(axes.columnX(bPos.column), axes.rowY(bPos.row), 0.0);
					if (enhanced)
						DrawScopes.drawLine(drawScope, ColorKt.Color(1140909567), aPoint, bPoint, 16f, null, 480);
					DrawScopes.drawLine(drawScope, ColorKt.Color(3707823615L), aPoint, bPoint, 5f, null, 480);
					index++;
				} else break;
			}
		}

		// Entrance cells are flat quads at height 0 covering the whole cell, with no inset, unlike
		// the raised blocks from drawCellTile.
		for (Cell pathCell : (Iterable<Cell>) layout.entrances) {
			long color = ColorKt.Color(1727998934);
			double left = pathCell.column * cellWidth;
			double top = pathCell.row * cellHeight;
			double right = left + cellWidth;
			double bottom = top + cellHeight;

			Path tile = AndroidPath_androidKt.Path();
			long a = perspective.project(left, top, 0.0);
			float f0 = Float.intBitsToFloat(((int) (a >> 32))), f1 = Float.intBitsToFloat(((int) (a & 0xffffffffL)));
			tile.moveTo(f0, f1);

			List<Pair> corners = CollectionsKt.listOf(
					new Pair(right, top),
					new Pair(right, bottom),
					new Pair(left, bottom)
			);
			for (Pair corner : corners) {
				long b = perspective.project(((Number) corner.getFirst()).doubleValue(), ((Number) corner.getSecond()).doubleValue(), 0.0);
				float bx = Float.intBitsToFloat(((int) (b >> 32))), by = Float.intBitsToFloat(((int) (b & 0xffffffffL)));
				tile.lineTo(bx, by);
			}
			tile.close();
			DrawScopes.drawPath(drawScope, tile, color, null);
		}

		// Exit blocks rise 0.045, lower than the 0.09 base blocks drawn after them.
		for (Cell pathCell : (List<Cell>) exits) {
			BoardPaths.drawCellTile(axes, drawScope, enhanced, perspective, pathCell, 0.045, ColorKt.Color(4281219925L));
		}

		List decoTiles = CollectionsKt.sortedWith(blocked, new DrawOrderComparator(9));

		for (Cell tile : (List<Cell>) decoTiles) {
			BoardPaths.drawCellTile(axes, drawScope, enhanced, perspective, tile, 0.09, ColorKt.Color(4294953047L));
		}
		Iterator<Cell> blockedIterator = blocked.iterator();
		// An empty base list skips every remaining layer and ends in the NoSuchElementException at
		// the bottom, after the field, paths and tiles are already drawn.
		if (blockedIterator.hasNext()) {
			// The base sits on the blocked cell with the highest row.
			Cell top = blockedIterator.next();
			if (blockedIterator.hasNext()) {
				int bestRow = top.row;
				do {
					Cell blockedCell = blockedIterator.next();
					int row = blockedCell.row;
					// The comparison is strict, so among cells sharing the highest row the first
					// one met wins.
					if (bestRow < row) {
						top = blockedCell;
						bestRow = row;
					}
				} while (blockedIterator.hasNext());
			}
			// The anchor is the base cell's position one cell height further down, raised to 0.16;
			// the bar is 120 wide and drawHealthBar uses its position as the top-left corner, so
			// shifting x by 60 centres the bar on the anchor.
			long topPoint = perspective.project(axes.columnX(top.column), axes.rowY(top.row) + cellHeight, 0.16);
			float tx = Float.intBitsToFloat(((int) (topPoint >> 32)));
			float ty = Float.intBitsToFloat(((int) (topPoint & 0xffffffffL)));
			long barPos = (long) Float.floatToRawIntBits(tx - 60f) << 32 | Float.floatToRawIntBits(ty) & 0xffffffffL;
			int baseMaxHealth = defense.baseMaxHealth;
			// A zero or negative maximum skips the bar, which also avoids dividing by zero.
			if (baseMaxHealth > 0) {
				BoardPaths.drawHealthBar(drawScope, barPos, 120f, 12f, (float) defense.baseHealth / baseMaxHealth);
			}

			// Computed once and reused for shot beams and enemy bodies, so both use the same
			// blended positions.
			ArrayList<Pair> interpolated = BoardPaths.interpolateEnemies(prevState, currentState, alpha);
			ArrayList<Pair> towerRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(towers, 10));
			for (DefenseTower tower : towers) {
				Integer row = tower.cell.row;
				towerRows.add(new Pair(row, tower));
			}
			// Towers are paired with their row before sorting with DrawOrderComparator(10).
			List<Pair> towerCenters = (List<Pair>) CollectionsKt.sortedWith(towerRows, new DrawOrderComparator(10));

			for (Pair tcPair : towerCenters) {
				DefenseTower tower = (DefenseTower) tcPair.getSecond();
				TowerType type = tower.kind;
				int level = tower.level;
				long color = BoardPaths.towerColor(type);
				Cell pos = tower.cell;
				// Walls become raised blocks 0.06 high instead of a post with a head.
				if (type == TowerType.WALL) {
					BoardPaths.drawCellTile(axes, drawScope, enhanced, perspective, pos, 0.06, color);
				} else {
					double cx = axes.columnX(pos.column);
					double cy = axes.rowY(tower.cell.row);
					int towerId = tower.id;
					if ((selectedTower != null && towerId == selectedTower)) {
						// The configured range is in cells and is scaled by the row step into
						// field units.
						double range = BoardPaths.towerRange(level, type) * cellHeight;
						Path circlePath = AndroidPath_androidKt.Path();
						int segments = 36;
						// segments + 1 points: the angle runs from 0 to 2π in 10° steps, so point
						// 36 lands on point 0 and closes the ring. Each point is placed in field
						// coordinates and then projected; the ring is filled at 0.12 alpha and
						// stroked at 0.6.
						for (int i1 = 0; i1 < (segments + 1); i1++) {
							double angle = (double) (i1) * 3.141592653589793 * 2.0 / (double) (segments);
							long point = perspective.project(Math.cos(angle) * range + cx, Math.sin(angle) * range + cy, 0.0);
							float px = Float.intBitsToFloat(((int) (point >> 32))), py = Float.intBitsToFloat(((int) (point & 0xffffffffL)));
							if (i1 == 0) {
								circlePath.moveTo(px, py);
							} else {
								circlePath.lineTo(px, py);
							}
						}
						circlePath.close();
						DrawScopes.drawPath(drawScope, circlePath, ColorValue.withAlpha(0.12f, color), null);
						DrawScopes.drawPath(drawScope, circlePath, ColorValue.withAlpha(0.6f, color), DrawScopes.stroke(3f));
					}
					long basePos = perspective.project(cx, cy, 0.0);
					// Post height grows with level: level 2 gives 0.03 × 2 + 0.05 = 0.11. Shot
					// beams use the same formula so they start at the post top.
					long topPoint2 = perspective.project(cx, cy, level * 0.03 + 0.05);
					DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.35f, Colors.Black), 14f, basePos, null);
					DrawScopes.drawLine(drawScope, color, basePos, topPoint2, 8f, null, 480);
					if (enhanced)
						DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.25f, color), 22f, topPoint2, null);
					DrawScopes.drawCircle(drawScope, color, 11f, topPoint2, null);
					// One dot per level in a row 18px above the post top, starting 9px left of it
					// and stepping 9px right; level 3 puts dots at −9, 0 and +9 from the top's x.
					// The variable dy holds that x value.
					for (int dot = 0; dot < level; dot++) {
						long dotColor = Colors.White;
						float dx = Float.intBitsToFloat(((int) (topPoint2 >> 32)));
						float dy = ((float) (dot)) * 9f + (dx - 9f);
						long dotPos = (long) Float.floatToRawIntBits(dy) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int) (topPoint2 & 0xffffffffL))) - 18f) & 0xffffffffL;
						DrawScopes.drawCircle(drawScope, dotColor, 3.5f, dotPos, null);
					}
				}
			}

			int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(interpolated, 10));
			// Screen point per enemy id, projected at height 0.03; shot beams look up their
			// targets here.
			LinkedHashMap<Integer, Offset> projectedEnemies = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
			for (Pair pair : interpolated) {
				DefenseEnemy enemy = (DefenseEnemy) pair.getFirst();
				Pair pos = (Pair) pair.getSecond();
				Integer id = enemy.id;
				long point = perspective.project(((Number) pos.getFirst()).doubleValue(), ((Number) pos.getSecond()).doubleValue(), 0.03);
				projectedEnemies.put(id, DrawScopes.offset(point));
			}

			ArrayList entries = (ArrayList) effects.shots;
			// Each shot needs its tower, found by a linear search on id, and its target's
			// projected point; if either is absent from this frame the beam is skipped.
			for (Object entry : entries) {
				TowerEffect effect = (TowerEffect) entry;
				DefenseTower tower = null;
				for (DefenseTower candidate : towers) {
					if (candidate.id == effect.towerId) {
						tower = candidate;
						break;
					}
				}

				if (tower != null) {
					Cell towerPos = tower.cell;
					Offset pt = projectedEnemies.get(effect.enemyId);

					if (pt != null) {
						long peP = pt.getPackedValue();
						long towerPoint = perspective.project(axes.columnX(towerPos.column), axes.rowY(towerPos.row), tower.level * 0.03 + 0.05);
						long effectColor = BoardPaths.towerColor(effect.kind);
						// Beam alpha is life / 8, so a shot with life 4 draws at 0.5 opacity.
						DrawScopes.drawLine(drawScope, ColorValue.withAlpha(effect.life / 8f, effectColor), towerPoint, peP, 5f, null, 480);
					}
				}
			}
			// Enemies are painted in the order set by DrawOrderComparator(11).
			List sorted = CollectionsKt.sortedWith(interpolated, new DrawOrderComparator(11));

			float minSize = 6f;
			for (Pair enemyData : (List<Pair>) sorted) {
				DefenseEnemy enemy = (DefenseEnemy) enemyData.getFirst();
				Pair drawPos = (Pair) enemyData.getSecond();
				long enemyColor = BoardPaths.enemyColor(enemy.kind);
				double x = ((Number) drawPos.getFirst()).doubleValue();
				double y = ((Number) drawPos.getSecond()).doubleValue();
				long centerProj = perspective.project(x, y, 0.0);
				long footProj = perspective.project(x, y, 0.03);
				int ordinal = enemy.kind.ordinal();
				// Body height in cells, by enemy kind.
				double bodyHeight = ordinal != 1 ? ordinal != 2 ? ordinal != 6 ? 0.34 : 0.55 : 0.42 : 0.28;
				// Body size comes from the screen distance between the foot point and a point
				// bodyHeight cells further along y; a 10px spread gives a body radius of 10 × 1.6
				// = 16, and a spread under 6 is raised to 6, giving at least 9.6.
				float bodyY = Float.intBitsToFloat(((int) (perspective.project(x, bodyHeight * cellHeight + y, 0.03) & 0xffffffffL)));
				float footY = Float.intBitsToFloat(((int) (footProj & 0xffffffffL)));
				float spread = Math.abs(bodyY - footY);
				float radius = !(spread < minSize) ? spread : minSize;
				float bodyRadius = radius * 1.6f;

				// The shadow sits at the height-0 point while the body and its extras use the foot
				// point at 0.03, which offsets the body from its shadow.
				DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.35f, Colors.Black), bodyRadius, centerProj, null);
				if (enhanced)
					DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.22f, enemyColor), bodyRadius * 1.8f, footProj, null);
				List bodyColors = CollectionsKt.listOf(ColorValue.box(Colors.White), ColorValue.box(enemyColor));
				DrawScopes.drawCircle(
						drawScope,
						DrawScopes.radialGradient(bodyColors, footProj, bodyRadius),
						bodyRadius, footProj
				);

				if (enemy.slowed)
					DrawScopes.drawCircle(drawScope, ColorKt.Color(4284790262L), bodyRadius * 1.3f, footProj, DrawScopes.stroke(3f));

				// Captured enemies get a square outline 2.8 body radii wide, centred on the foot
				// point.
				if (enemy.capturedTicks > 0) {
					long frozenColor = ColorKt.Color(4289956095L);
					float halo = 1.4f * bodyRadius;
					long haloTopLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat(((int) (footProj >> 32))) - halo) << 32 | Float.floatToRawIntBits(footY - halo) & 0xffffffffL;
					float haloSize = 2.8f * bodyRadius;
					DrawScopes.drawRect(drawScope, frozenColor, haloTopLeft, (long) Float.floatToRawIntBits(haloSize) << 32 | Float.floatToRawIntBits(haloSize) & 0xffffffffL, DrawScopes.stroke(3f));
				}

				// The bar spans the body's width, its top-left one radius left of the foot point
				// and 9px above the top of the body circle.
				BoardPaths.drawHealthBar(drawScope, (long) Float.floatToRawIntBits(Float.intBitsToFloat(((int) (footProj >> 32))) - bodyRadius) << 32 | Float.floatToRawIntBits(footY - bodyRadius - 9f) & 0xffffffffL, bodyRadius * 2f, 5f, (float) (enemy.hp / enemy.maxHp));
			}
			// The guard box projects two opposite corners of the paddle rectangle, the second
			// raised to 0.07, and takes the smaller coordinates as top-left; width is at least
			// minSize while height is not clamped.
			if (defense.paddleGuard) {
				Paddle human = currentState.human;
				double p0x = human.positionX - human.width / 2.0;
				double p0y = human.positionY - human.height / 2.0;
				double p1x = human.positionX + human.width / 2.0;
				double p1y = human.height / 2.0 + human.positionY;
				long gp0 = perspective.project(p0x, p0y, 0.0);
				long gp1 = perspective.project(p1x, p1y, 0.07);
				long guardColor = ColorValue.withAlpha(0.9f, skin.primary);

				long rect = (long) Float.floatToRawIntBits(Math.min(Float.intBitsToFloat(((int) (gp0 >> 32))), Float.intBitsToFloat(((int) (gp1 >> 32))))) << 32 | Float.floatToRawIntBits(Math.min(Float.intBitsToFloat(((int) (gp0 & 0xffffffffL))), Float.intBitsToFloat(((int) (gp1 & 0xffffffffL))))) & 0xffffffffL;

				float spanX = Math.abs(Float.intBitsToFloat(((int) (gp1 >> 32))) - Float.intBitsToFloat(((int) (gp0 >> 32))));
				float w = !(spanX < minSize) ? spanX : minSize;
				float h = Math.abs(Float.intBitsToFloat(((int) (gp1 & 0xffffffffL))) - Float.intBitsToFloat(((int) (gp0 & 0xffffffffL))));

				DrawScopes.drawRect(drawScope, guardColor, rect, (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL, null);
			}
			return;
		}

		throw new NoSuchElementException();
	}

	// Pairs every current enemy with its position blended between the previous and current frame.
	public static ArrayList interpolateEnemies(GameFrameState a, GameFrameState b, double alpha) {
		GameFrameState curr = b;
		Iterable<DefenseEnemy> prev = a.defense.enemies;

		int cap2 = MapsKt.mapCapacity(
				CollectionsKt.collectionSizeOrDefault(prev, 10)
		);

		// Previous enemies keyed by id; if two share an id, the later one wins.
		LinkedHashMap<Integer, DefenseEnemy> prevById = new LinkedHashMap<>(cap2 < 16 ? 16 : cap2);
		for (DefenseEnemy e : prev) {
			prevById.put(e.id, e);
		}

		Iterable<DefenseEnemy> currEnemies = curr.defense.enemies;
		// Output order follows the current frame's enemies; enemies found only in the previous
		// frame are dropped.
		ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(currEnemies, 10));

		for (DefenseEnemy e : currEnemies) {
			int id = e.id;
			double y = e.y;
			double x = e.x;
			DefenseEnemy p = prevById.get(id);
			Pair posPair;
			// Linear blend: alpha 0 gives the previous position and 1 the current; previous x 2,
			// current x 4 and alpha 0.25 give 2 × 0.25 + 2 = 2.5. Enemies new in this frame have
			// no previous entry and keep their current position.
			if (p != null) {
				Double ipolX = (x - p.x) * alpha + p.x;
				Double ipolY = (y - p.y) * alpha + p.y;
				posPair = new Pair(ipolX, ipolY);
			} else {
				posPair = new Pair(x, y);
			}
			result.add(new Pair(e, posPair));
		}
		return result;
	}

	/**
	 * The position is the top-left corner of both rectangles: a full-width background, then a fill
	 * from the same left edge.
	 */
	public static void drawHealthBar(DrawScope drawScope, long centerPos, float barW, float barH, float pct) {
		long bgColor = ColorKt.Color(2852126720L);
		DrawScopes.drawRect(drawScope, bgColor, centerPos, (long) Float.floatToRawIntBits(barW) << 32 | Float.floatToRawIntBits(barH) & 0xffffffffL, null);
		// Colour steps at strict thresholds on the unclamped pct: above 0.5 the first colour,
		// above 0.25 the second, otherwise the third, so exactly 0.5 already takes the second.
		long fillColor = ColorKt.Color(
				pct > 0.5f ? 4285132974L : pct > 0.25f ? 4294953047L : 4294925434L
		);
		// Clamping keeps the fill inside the background: pct 0.4 on a 120px bar fills 48px, and
		// pct 1.3 fills 120.
		float fillW = RangesKt.coerceIn(pct, 0f, 1f) * barW;
		DrawScopes.drawRect(drawScope, fillColor, centerPos, (long) Float.floatToRawIntBits(fillW) << 32 | Float.floatToRawIntBits(barH) & 0xffffffffL, null);
	}

	// Falls back to 2.5 cells when the level config cannot be read.
	public static double towerRange(int level, TowerType type) {
		// Mirrors Kotlin's runCatching: any throwable from the config lookup becomes a Failure,
		// which selects the fallback below.
		Object range;
		try {
			range = TowerDefenseConfigs.getTowerLevel(level, type).range;
		} catch (Throwable throwable) {
			range = new Result.Failure(throwable);
		}
		Double tempRange = 2.5;
		return ((Number) (range instanceof Result.Failure ? tempRange : range)).doubleValue();
	}

	// Follows the path edges from every start cell, preferring to keep the current direction.
	public static List buildPaths(DefenseLayout layout, List<PathEdge> edges) {
		// The cache hit compares only the edge list's reference; the layout is not compared, so
		// another layout passed with the same list object gets the old paths.
		if (edges == BoardPaths.cachedEdges) {
			return BoardPaths.cachedPaths;
		}
		// Outgoing edges grouped by source cell in input order; a group is created only when an
		// edge is added, so none is empty.
		LinkedHashMap<Cell, List<PathEdge>> graph = new LinkedHashMap<>();
		for (PathEdge edge : edges) {
			Cell from = edge.from;
			List<PathEdge> group = graph.get(from);
			if (group == null) {
				group = new ArrayList<>();
				graph.put(from, group);
			}
			group.add(edge);
		}
		Iterable<Cell> starts = layout.entrances;
		ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(starts, 10));
		for (Cell start : starts) {
			Cell[] cells = new Cell[1];
			cells[0] = start;
			ArrayList pathList = CollectionsKt.arrayListOf(cells);
			// The walker's current cell sits in a Ref so the same holder can be passed to
			// RefSelector for the comparator below.
			Ref.ObjectRef p = new Ref.ObjectRef();
			p.element = start;
			int i = 0;
			int lastDy = 0;
			int lastDx = 0;

			while (true) {
				int nextStep = i + 1;
				// The cap of cols × rows steps ends walks that would cycle; a 10 × 6 grid allows
				// 60 steps, so a path holds at most 61 cells.
				if (i < layout.cols * layout.rows) {
					List<PathEdge> exits = graph.get(p.element);
					if (exits != null) {
						PathEdge follow = null;
						for (PathEdge candidate : exits) {
							Cell to = candidate.to;
							Cell current = (Cell) p.element;
							// Keeps going straight when an exit repeats the last step's direction;
							// the zero check skips this on the first step, when no direction is
							// known yet.
							if (to.column - current.column == lastDx && to.row - current.row == lastDy && !(lastDx == 0 && lastDy == 0)) {
								follow = candidate;
								break;
							}
						}
						if (follow == null) {
							// Otherwise takes the exit ranked highest by a comparator built from
							// RefSelector and CallbackSwitch; the strict comparison keeps the
							// earliest exit on ties.
							Comparator comparator = ComparisonsKt.compareBy(new RefSelector(p, 2), new CallbackSwitch(19, layout));
							Iterator candidates = exits.iterator();
							if (!candidates.hasNext()) {
								throw new NoSuchElementException();
							}
							Object best = candidates.next();
							while (candidates.hasNext()) {
								Object candidate = candidates.next();
								if (comparator.compare(best, candidate) < 0) {
									best = candidate;
								}
							}
							follow = (PathEdge) best;
						}

						// Records this step's direction for the straight-ahead test at the next
						// cell.
						Cell next = follow.to;
						Cell current = (Cell) p.element;
						lastDx = next.column - current.column;
						lastDy = next.row - current.row;
						pathList.add(next);
						p.element = follow.to;
						i = nextStep;
						continue;
					}
				}
				// A walk ends at a cell with no outgoing edges or at the step cap, and the path is
				// kept in both cases.
				paths.add(pathList);
				break;
			}
		}
		// Both cache fields are written only after every entrance has been walked.
		BoardPaths.cachedPaths = paths;
		BoardPaths.cachedEdges = edges;
		return paths;
	}

	/**
	 * Ordinals 0 to 5 have fixed colours; any later ordinal is looked up by enum name in
	 * TrapEffects, so the enum's order must match these cases.
	 */
	public static long towerColor(TowerType type) {
		return switch (type.ordinal()) {
			case 0 -> ColorKt.Color(4283421125L);
			case 1 -> ColorKt.Color(4284790262L);
			case 2 -> ColorKt.Color(4294953047L);
			case 3 -> ColorKt.Color(4289956095L);
			case 4 -> ColorKt.Color(4294929984L);
			case 5 -> ColorKt.Color(4287470506L);
			default -> TrapEffects.colorForTrap(type.name());
		};
	}

	// Draws a cell as a raised block: four side faces and a top face at the given height.
	public static void drawCellTile(GridAxes axes, DrawScope drawScope, boolean enhanced, PerspectiveMapper perspective, Cell cell, double innerPadding, long color) {
		int column = cell.column;
		double cellWidth = axes.columnStep;
		// The footprint is inset by 8% of a cell on each side; with a 0.1 column step, column 3
		// spans 0.308 to 0.392.
		double insetX = cellWidth * 0.08;
		double left = column * cellWidth + insetX;
		int row = cell.row;
		double cellHeight = axes.rowStep;
		double insetY = 0.08 * cellHeight;
		double top = row * cellHeight + insetY;
		double right = (column + 1) * cellWidth - insetX;
		double bottom = (row + 1) * cellHeight - insetY;
		List<Pair> cellCorners = CollectionsKt.listOf(
				new Pair(left, top),
				new Pair(right, top),
				new Pair(right, bottom),
				new Pair(left, bottom)
		);
		ArrayList<Offset> outer = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cellCorners, 10));
		for (Pair pair : cellCorners) {
			outer.add(DrawScopes.offset(perspective.project(((Number) pair.getFirst()).doubleValue(), ((Number) pair.getSecond()).doubleValue(), 0.0)));
		}
		// The same four corners raised to innerPadding, which acts as the block height.
		ArrayList<Offset> inner = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cellCorners, 10));
		for (Pair pair : cellCorners) {
			inner.add(DrawScopes.offset(perspective.project(((Number) pair.getFirst()).doubleValue(), ((Number) pair.getSecond()).doubleValue(), innerPadding)));
		}

		// Each side face links corner i to corner (i + 1) % 4 at both heights, so the fourth face
		// wraps from the last corner back to the first; sides use 40% alpha.
		for (int i = 0; i < 4; i++) {
			int next = (i + 1) % 4;
			Path face = AndroidPath_androidKt.Path();
			face.moveTo(Float.intBitsToFloat(((int) (outer.get(i).getPackedValue() >> 32))), Float.intBitsToFloat(((int) (outer.get(i).getPackedValue() & 0xffffffffL))));
			face.lineTo(Float.intBitsToFloat(((int) (outer.get(next).getPackedValue() >> 32))), Float.intBitsToFloat(((int) (outer.get(next).getPackedValue() & 0xffffffffL))));
			face.lineTo(Float.intBitsToFloat(((int) (inner.get(next).getPackedValue() >> 32))), Float.intBitsToFloat(((int) (inner.get(next).getPackedValue() & 0xffffffffL))));
			face.lineTo(Float.intBitsToFloat(((int) (inner.get(i).getPackedValue() >> 32))), Float.intBitsToFloat(((int) (inner.get(i).getPackedValue() & 0xffffffffL))));
			face.close();
			DrawScopes.drawPath(drawScope, face, ColorValue.withAlpha(0.4f, color), null);
		}

		// The top face is painted after the sides so it covers their upper edges.
		Path topFace = AndroidPath_androidKt.Path();
		topFace.moveTo(Float.intBitsToFloat(((int) (inner.get(0).getPackedValue() >> 32))), Float.intBitsToFloat(((int) (inner.get(0).getPackedValue() & 0xffffffffL))));

		for (int j = 1; j < 4; j++) {
			topFace.lineTo(Float.intBitsToFloat(((int) (inner.get(j).getPackedValue() >> 32))), Float.intBitsToFloat(((int) (inner.get(j).getPackedValue() & 0xffffffffL))));
		}
		topFace.close();
		DrawScopes.drawPath(drawScope, topFace, color, null);
		if (enhanced)
			DrawScopes.drawPath(drawScope, topFace, ColorValue.withAlpha(0.3f, color), DrawScopes.stroke(6f));
	}

	/**
	 * Ordinals 0 to 6 each map to a fixed colour; any other ordinal throws
	 * NoWhenBranchMatchedException.
	 */
	public static long enemyColor(EnemyType kind) {
		long enemyColor;
		switch (kind.ordinal()) {
			case 0 -> {
				enemyColor = ColorKt.Color(4294925434L);
				break;
			}
			case 1 -> {
				enemyColor = ColorKt.Color(4294961979L);
				break;
			}
			case 2 -> {
				enemyColor = ColorKt.Color(4287669422L);
				break;
			}
			case 3 -> {
				enemyColor = ColorKt.Color(4294940672L);
				break;
			}
			case 4 -> {
				enemyColor = ColorKt.Color(3437360638L);
				break;
			}
			case 5 -> {
				enemyColor = ColorKt.Color(4285132974L);
				break;
			}
			case 6 -> {
				enemyColor = ColorKt.Color(4292149497L);
				break;
			}
			default -> {
				throw new NoWhenBranchMatchedException();
			}
		}
		return enemyColor;
	}

	/**
	 * Uses the same ordinal layout as towerColor, with later ordinals named through TrapEffects.
	 */
	public static String towerLabel(TowerType type) {
		return switch (type.ordinal()) {
			case 0 -> "Blaster";
			case 1 -> "Slow";
			case 2 -> "Redirect";
			case 3 -> "Capture";
			case 4 -> "Splash";
			case 5 -> "Wall";
			default -> TrapEffects.labelForTrap(type.name());
		};
	}
}
