package com.calreren.sdk.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridge.TimeSource;
import app.core.VariableKey;
import app.util.JGOTypeConverter;
import com.calreren.sdk.box.JGONode;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.property.PropertyCode;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

public class JGOVariableTest {
    private final JGOTypeConverter converter = new JGOTypeConverter(null, null, null, null);
    private final TimeSource clock = new TimeSource() {
        @Override
        public long now() {
            return 5000L;
        }

        @Override
        public long elapsedRealtime() {
            return 0L;
        }
    };

    @Test
    public void aChangedValueReachesTheListenerOnceAndNullFallsBackToTheDefault() {
        List<Object> seen = new ArrayList<>();
        JGOVariable.Context context = new JGOVariable.Context(clock, converter, null, variable -> {
            seen.add(variable.currentValue());
            return Unit.INSTANCE;
        });
        JGOVariable<Object> greeting = new JGOVariable<>("greeting", JGOVariableSource.ENV,
                JGOVariableValueType.StringValueType.INSTANCE, VariableKey.fromName("greeting"), null, 0L, "hi",
                context, new PropertyCode("p1"));

        greeting.setValue("hello", true);
        greeting.setValue("hello", true);
        greeting.setValue(null, false);

        assertEquals(java.util.Arrays.asList("hello", null), seen);
        assertEquals("hi", greeting.resolvedValue());
        assertEquals(5000L, greeting.getUpdatedAt());
    }

    @Test
    public void anAttributeTellsItsNodeOnlyOfRealChangesWhileTheNodeLives() {
        List<String> told = new ArrayList<>();
        JGONode node = new JGONode() {
            @Override
            public NodeType getNodeType() {
                return NodeType.VAR;
            }

            @Override
            public JGOTypeConverter getRenderState() {
                return converter;
            }

            @Override
            public void onAttributeChanged(JGONodeAttribute<?> attribute, boolean fromChildren) {
                told.add(attribute.getValue() + "/" + fromChildren);
            }
        };
        JGONodeAttribute<String> text = new JGONodeAttribute<>(node, JGONodeAttributeKey.TEXTBOX_TEXT,
                JGONodeAttributeValueType.StringType.INSTANCE, null, "a");

        assertTrue(JGONodeAttribute.assign(text, "b"));
        assertFalse(JGONodeAttribute.assign(text, "b"));
        assertTrue(JGONodeAttribute.assign(text, "c", false));
        text.assign("d", true, true);
        node.destroyed = true;
        text.setValue("e");

        assertEquals("e", text.getValue());
        assertEquals(java.util.Arrays.asList("b/false", "d/true"), told);
    }
}
