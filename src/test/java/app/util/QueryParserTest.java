package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class QueryParserTest {
    @Test
    public void keepsTheFirstValueDecodedAndDropsBlankNames() {
        Map<String, String> query = QueryParser.parseQueryString("sceneId=home&a=1&a=2&msg=hello%20there&=x&flag");
        assertEquals("home", query.get("sceneId"));
        assertEquals("1", query.get("a"));
        assertEquals("hello there", query.get("msg"));
        assertEquals("", query.get("flag"));
        assertEquals(4, query.size());
    }

    @Test
    public void anEmptyCharsetFallsBackToUtf8() {
        Map<String, String> query = QueryParser.parseQueryString("sceneId=home&msg=caf%C3%A9&_charset_=");
        assertEquals("home", query.get("sceneId"));
        assertEquals("caf\u00e9", query.get("msg"));
    }
}
