package app.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.ui.SystemBarTheme;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class JsonSerializersTest {
    @Test
    public void readsThemeNamesInAnyCaseAndOtherValuesAsNull() {
        assertEquals(SystemBarTheme.DARK, Json.Default.decodeFromString(SystemBarThemeSerializer.INSTANCE, "\"Dark\""));
        assertEquals(SystemBarTheme.LIGHT, Json.Default.decodeFromString(SystemBarThemeSerializer.INSTANCE, "\"light\""));
        assertNull(Json.Default.decodeFromString(SystemBarThemeSerializer.INSTANCE, "\"blue\""));
        assertEquals("\"DARK\"", Json.Default.encodeToString(SystemBarThemeSerializer.INSTANCE, SystemBarTheme.DARK));
    }

    @Test
    public void actionModelIsWrittenBackAsTheTokenListItWasReadFrom() {
        String json = "[\"set_variable\",\"seats\",[2,\"x\"],true]";
        JGOActionModel model = Json.Default.decodeFromString(JGOActionModelSerializer.INSTANCE, json);
        assertEquals(json, Json.Default.encodeToString(JGOActionModelSerializer.INSTANCE, model));
        assertNull(Json.Default.decodeFromString(JGOActionModelSerializer.INSTANCE, "{\"a\":1}"));
    }
}
