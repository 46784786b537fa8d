/*
 * Reads the bundled tips.json asset whole and returns it as UTF-8 text; an IOException, such as a
 * missing asset, becomes an unchecked IllegalStateException naming the file.
 */
package pregnancy.pregnencytipsreloaded.apw.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the week-by-week tips bundled as a JSON asset. */
public class ServiceHelper {

    private static final String TIPS_JSON = "tips.json";

    public static String getResponseFromLocalJson(Context context) {
        try (InputStream stream = context.getAssets().open(TIPS_JSON)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset " + TIPS_JSON, e);
        }
    }
}
