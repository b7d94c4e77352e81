package unnamed;

import com.torledex.app.game.SaveBookData;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SaveEntry;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Autosaves: a stored game goes first in its mode's automatic list, which keeps the last three
 * different runs; a newer save of the same run replaces the older one.
 */
public final class SaveRepository {
    public final SaveBookStore books;

    public SaveRepository(SaveBookStore books) {
        this.books = books;
    }

    public final void store(SaveEntry entry) {
        this.books.saveBook(entry.playMode, (Function1<Object, Object>) current -> {
            SaveBookData book = (SaveBookData) current;
            ArrayList auto = new ArrayList();
            // The new entry goes first. Older saves of the same runId and null items are dropped,
            // so each run appears once.
            auto.add(entry);
            for (Object item : book.auto) {
                if (item != null && !((SaveEntry) item).runId.equals(entry.runId)) {
                    auto.add(item);
                }
            }
            // take keeps the three newest. Only the auto list is replaced; the null and the mask
            // leave the rest of the book.
            return SaveBookData.copy(book, CollectionsKt.take(auto, 3), null, 6);
        });
    }
}
