package app.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calreren.sdk.ui.SystemBarTheme;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class SystemBarThemeSerializerTest {
    @Test
    public void readsThemeNamesInAnyCaseAndOtherValuesAsNull() {
        assertEquals(SystemBarTheme.DARK, Json.Default.decodeFromString(SystemBarThemeSerializer.INSTANCE, "\"Dark\""));
        assertEquals(SystemBarTheme.LIGHT, Json.Default.decodeFromString(SystemBarThemeSerializer.INSTANCE, "\"light\""));
        assertNull(Json.Default.decodeFromString(SystemBarThemeSerializer.INSTANCE, "\"blue\""));
        assertEquals("\"DARK\"", Json.Default.encodeToString(SystemBarThemeSerializer.INSTANCE, SystemBarTheme.DARK));
    }
}
