/*
 * Persists player profiles as one JSON file per id in a directory, plus an active.txt pointer that
 * names the current player. saveProfile validates a profile, collecting every problem, and writes
 * it atomically only when none remain. recordMatch reads a stored profile, updates its stats and
 * saves it through the same validation. saveProfile and recordMatch run the file-safe test on ids
 * before touching files, and readActiveId drops a pointer that holds an unsafe id.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.PlayerStats;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;

public final class PlayerProfileStore {
    public final File directory;
    public static final StoreCompanion Companion = new StoreCompanion();
    /**
     * Sixty-four cells, matching the avatar size saveProfile requires; its largest value is 4, so
     * a profile that uses it needs a palette of at least five colours.
     */
    public static final List defaultAvatar = CollectionsKt.listOf(new Integer[]{0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 4, 1, 1, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1, 1, 4, 1, 1, 0, 1, 1, 4, 4, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 0});

    public final File fileFor(String id) {
        // This method does no checking of its own; callers here run the file-safe test on the id
        // first.
        return new File(this.directory, id + ".json");
    }

    public PlayerProfileStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public final List loadProfiles() {
        KSerializer serializer = PlayerProfile.Companion.serializer();
        // Profiles are ordered by the first key, and ties are broken by the second.
        return CollectionsKt.sortedWith(FileStore.readAll(this.directory, serializer), ComparisonsKt.compareBy(new Function1[]{new ValueFormatter(26), new ValueFormatter(27)}));
    }

    public final void saveProfile(PlayerProfile profile) {
        List paletteProgression = profile.avatar;
        String name = profile.name;
        List palette = profile.palette;
        // Errors accumulate instead of failing fast, so one exception lists every broken rule.
        List errors = CollectionsKt.createListBuilder();
        String id = profile.id;
        if (StringsKt.isBlank(id)) {
            errors.add("player id must not be blank");
        }
        // Blank covers empty and whitespace-only names; a 25-character name fails the length rule.
        if (StringsKt.isBlank(name) || name.length() > 24) {
            errors.add("player name must be 1..24 characters");
        }
        if (paletteProgression.size() != 64) {
            errors.add("avatar must have 64 cells");
        }
        if (palette.isEmpty() || palette.size() > 16) {
            errors.add("palette must have 1..16 colours");
        }
        // The loop stops at the first cell below 0 or not less than the palette size, so the
        // message is added once; with five colours, a cell of 5 fails.
        if (!paletteProgression.isEmpty()) {
            Iterator it = paletteProgression.iterator();
            while (it.hasNext()) {
                int cellValue = ((Number) it.next()).intValue();
                if (cellValue < 0 || cellValue >= palette.size()) {
                    errors.add("avatar cell outside the palette");
                    break;
                }
            }
        }
        if (profile.emblem.length() > 2) {
            errors.add("emblem must be at most 2 characters");
        }
        ArrayList errorsForOutput = new ArrayList(CollectionsKt.build(errors));
        if (!FileStore.isSafeFileName(id)) {
            errorsForOutput.add("player id must be a file-safe token");
        }
        if (errorsForOutput.isEmpty()) {
            // The profile is written, as id.json through fileFor, only when every check has
            // passed.
            FileStore.writeAtomic(fileFor(id), JsonHolder.json.encodeToString((KSerializer) PlayerProfile.Companion.serializer(), profile));
            return;
        }
        // Messages are joined with "; ", and the negative limit means none are truncated.
        throw new IllegalArgumentException(CollectionsKt.joinToString(errorsForOutput, "; ", "", "", -1, "...", null));
    }

    public final String readActiveId() {
        File pointer = new File(this.directory, "active.txt");
        if (!pointer.isFile()) {
            pointer = null;
        }
        // A missing or non-file pointer yields null; otherwise surrounding whitespace and line
        // breaks are trimmed.
        String idOrNull = pointer != null ? StringsKt.trim((CharSequence) FilesKt.readText(pointer, Charsets.UTF_8)).toString() : null;
        CharSequence str = idOrNull;
        if (str == null || str.length() == 0 || !FileStore.isSafeFileName(idOrNull)) {
            return null;
        }
        return idOrNull;
    }

    public final void setActiveId(String id) {
        // A null id clears the active player by deleting the pointer file.
        if (id == null) {
            new File(this.directory, "active.txt").delete();
            return;
        }
        FileStore.writeAtomic(new File(this.directory, "active.txt"), id);
    }

    public final void recordMatch(String playerId, boolean won, int goalsFor, int goalsAgainst, Integer wave) {
        PlayerProfile profile = null;
        // An unsafe id or a null from readFile leaves the stats untouched, and the method returns
        // quietly.
        if (FileStore.isSafeFileName(playerId)) {
            profile = (PlayerProfile) FileStore.readFile(fileFor(playerId), PlayerProfile.Companion.serializer());
        }
        PlayerProfile player = profile;
        if (player == null) {
            return;
        }
        PlayerStats stats = player.stats;
        // Negative goal counts add 0; the best wave only grows, and a null wave (Pong) counts as 0.
        saveProfile(PlayerProfile.copy(player, null, 0L, 0L, null, null, null, null, new PlayerStats(stats.gamesPlayed + 1, stats.wins + (won ? 1 : 0), stats.losses + (won ? 0 : 1), stats.pointsFor + (goalsFor < 0 ? 0 : goalsFor), stats.pointsAgainst + (goalsAgainst < 0 ? 0 : goalsAgainst), Math.max(stats.bestWave, wave != null ? wave.intValue() : 0)), 1791));
    }
}
