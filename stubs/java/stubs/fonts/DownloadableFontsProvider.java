// Stand-in for Google Play services' downloadable-fonts provider (authority com.google.android.gms.fonts in the package
// com.google.android.gms), which this host lacks. It answers FontsContractCompat's query
// ("name=<family>[&weight=<n>][&italic=1][&besteffort=true]") from the font files in its folder (calreren.fonts.data,
// default stubs/data/fonts: copies of the machine's DejaVu fonts, a file per family and style named as the family without
// spaces, "-Bold", "-Italic" or "-BoldItalic" added for a style) and serves the file a row names. Its package is signed
// with CERTIFICATE, a test certificate made for this stand-in, which the app's com_google_android_gms_fonts_certs names.
package stubs.fonts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public final class DownloadableFontsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.google.android.gms.fonts";
    public static final String PACKAGE = "com.google.android.gms";
    /** The stand-in package's signing certificate (DER, base64). */
    public static final String CERTIFICATE = "MIIBejCCASCgAwIBAgIJANxjqnlteQXrMAoGCCqGSM49BAMCMDAxLjAsBgNVBAMTJUNhbHJlcmVuIGhvc3QgZm9udHMgcHJvdmlkZXIgc3RhbmQtaW4wIBcNMjYxMjE1MTE0NzUxWhgPMjEyNjExMjExMTQ3NTFaMDAxLjAsBgNVBAMTJUNhbHJlcmVuIGhvc3QgZm9udHMgcHJvdmlkZXIgc3RhbmQtaW4wWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATpcRbvHZ316Y8M9JbQh4zGYFs9NQCP6+ul15CI1DSoOhwCBldieVPTEBqpVewubsTIedTBi7U9fvMxt/+BXxC3oyEwHzAdBgNVHQ4EFgQUolvjSNYP6vetC6//tH97y2j0xhAwCgYIKoZIzj0EAwIDSAAwRQIhAM7n3RgAboYsGk7RoVoPtXPbEVop//V08xpUhva2suwgAiB/Hml5d+A0BC9GXOJOa0HbZbR4W/KISGThJEU8C+jiyw==";
    private static final String[] COLUMNS = {Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX,
            Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE};
    private final File dir = new File(System.getProperty("calreren.fonts.data", "stubs/data/fonts"));

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One row: the family's file in the asked style, else (best effort) its regular file, else "not found". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Uri request = Uri.parse("?" + selectionArgs[0]);
        String family = request.getQueryParameter("name").replace(" ", "");
        String weight = request.getQueryParameter("weight");
        boolean bold = weight != null && Integer.parseInt(weight) >= 700;
        boolean italic = "1".equals(request.getQueryParameter("italic"));
        String style = (bold ? "Bold" : "") + (italic ? "Italic" : "");
        String[] files = files();
        int id = Arrays.asList(files).indexOf(style.isEmpty() ? family + ".ttf" : family + "-" + style + ".ttf");
        if (id < 0 && "true".equals(request.getQueryParameter("besteffort"))) {
            id = Arrays.asList(files).indexOf(family + ".ttf");
            bold = false;
            italic = false;
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        if (id < 0) {
            cursor.addRow(new Object[] {0, 0, 0, null, 400, 0, Columns.RESULT_CODE_FONT_NOT_FOUND});
        } else {
            cursor.addRow(new Object[] {id, id, 0, null, bold ? 700 : 400, italic ? 1 : 0, Columns.RESULT_CODE_OK});
        }
        return cursor;
    }

    /** The font file of a row's file id (content://com.google.android.gms.fonts/file/<id>). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String[] files = files();
        long id = ContentUris.parseId(uri);
        if (id < 0 || id >= files.length) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(dir, files[(int) id]), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private String[] files() {
        String[] names = dir.list();
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only provider");
    }
}
