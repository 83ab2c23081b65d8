package telvivia.expression;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class KeyComparatorTest {
    private static Map<String, Object> item(Object name) {
        Map<String, Object> m = new HashMap<>();
        if (name != null) m.put("name", name);
        return m;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sortsMapsByTheKeyAsText() {
        Object b = item("b"), a = item("a"), ten = item(10), two = item(2), missing = item(null);
        List<Object> list = new ArrayList<>(Arrays.asList(b, "not a map", ten, missing, a, two));
        list.sort(new KeyComparator<>("name"));
        // Text order: "" (non-map) < "10" < "2" < "a" < "b" < "null" (missing key).
        assertEquals(Arrays.asList("not a map", ten, two, a, b, missing), list);
    }
}
