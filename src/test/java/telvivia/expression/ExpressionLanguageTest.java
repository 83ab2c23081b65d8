package telvivia.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bridge.AndroidServiceFactory;
import app.bridge.AppComponent;
import app.bridge.DeviceIdentity;
import app.bridge.Uri2;
import actions.ActionBinding;

import app.core.GlobalVariables;
import app.util.JGOTypeConverter;

import com.calreren.app.JGOApplication;
import com.calreren.sdk.JGOSDKDelegate;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsFunctions;
import com.calreren.sdk.parsers.JGOTreeObjectLookup;

import expr.eval.ValueOps;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The expression language as the app wires it (AppComponent's services): text -> parser ->
 * ParsedExpression -> TelviViaEvaluator, values by ValueOps, functions by JGOJsFunctions.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionLanguageTest {
    private TelviViaEvaluator evaluator;
    private JGOTypeConverter typeConverter;

    @BeforeClass
    public static void keyStore() {
        stubs.keystore.AndroidKeyStoreStandIn.install();
    }

    @Before
    public void setUp() {
        JGOApplication app = (JGOApplication) RuntimeEnvironment.getApplication();
        JGOSDKDelegate sdk = app.getJgoSDKDelegate();
        AppComponent c = sdk.getSingletons();
        AndroidServiceFactory factory = (AndroidServiceFactory) sdk.getAndroidComponent().serviceFactory;
        ValueOps ops = new ValueOps(c.configAccess, c.typeConverter, c.localeManager);
        JGOTreeObjectLookup lookup = new JGOTreeObjectLookup(c.variableRepository, c.appViewModel.getViewportVariables(),
                new DeviceIdentity(c.environment, c.displayPrefs),
                new GlobalVariables(c.scheduler, factory.createGlobalsDatabase()),
                new JGOSceneRoot(c.appCycleEvents, c.app, c.logger));
        JGOJsFunctions functions = new JGOJsFunctions(lookup, c.variableRepository, c.environment, c.jsonSerialization,
                ops, c.configAccess, c.typeConverter, c.sessionStore, c.localeManager);
        typeConverter = c.typeConverter;
        evaluator = new TelviViaEvaluator(new TelviViaExpressionParser(), c.logger, ops, lookup, functions, c.typeConverter);
    }

    private Object eval(String text, JGONodeAttributeValueType<?> type) {
        return evaluator.parse(text).evaluate(JGOExpressionContext.EMPTY, type);
    }

    @Test
    public void arithmeticComparisonsLogicAndStrings() {
        assertEquals(7.0, eval("1 + 2 * 3", JGONodeAttributeValueType.DoubleType.INSTANCE));
        assertEquals(Boolean.TRUE, eval("'a' + 1 == 'a1' && !(2 > 3) && 10 > 9", JGONodeAttributeValueType.BooleanType.INSTANCE));
        assertEquals("yes", eval("3 >= 3 ? 'yes' : 'no'", JGONodeAttributeValueType.StringType.INSTANCE));
    }

    @Test
    public void wholeNumberRemainderByZeroAndMinimumOverANonNumber() {
        assertEquals(Double.NaN, eval("7 % 0", JGONodeAttributeValueType.AnyType.INSTANCE));
        assertEquals(3.0, eval("Math.min(5, 'x', 3)", JGONodeAttributeValueType.DoubleType.INSTANCE));
    }

    @Test
    public void functionsOfTheParsers() {
        assertEquals(3.0, eval("count(split('a,b,c', ','))", JGONodeAttributeValueType.DoubleType.INSTANCE));
        assertEquals("a-b-c", eval("stringReplace('abc', '', '-')", JGONodeAttributeValueType.StringType.INSTANCE));
        assertEquals(Boolean.TRUE, eval("isMemberOf('x,y', 'y')", JGONodeAttributeValueType.BooleanType.INSTANCE));
    }

    @Test
    public void variablePathsReadTheSceneAndTheEnvironment() {
        JGOBox box = actions.TestScene.box();
        actions.TestScene.app().variableRepository.getOrCreateVariable("greeting",
                JGOVariableValueType.StringValueType.INSTANCE, "hi");
        JGOExpressionContext context = new JGOExpressionContext(
                Collections.singletonList(new Pair<>(box, JGONodeAttributeKey.NONE)));
        assertEquals("test/hi!", evaluator.parse("scene.templateId + '/' + env.vars.greeting + '!'")
                .evaluate(context, JGONodeAttributeValueType.StringType.INSTANCE));
        // A lookup error is logged and gives null.
        assertNull(evaluator.parse("scene.nothing").evaluate(context, JGONodeAttributeValueType.StringType.INSTANCE));
    }

    @Test
    public void anIndexedListItemsMemberIsRead() {
        JGOBox box = actions.TestScene.box();
        actions.TestScene.app().variableRepository.getOrCreateVariable("people", JGOVariableValueType.ObjectValueType.INSTANCE,
                Arrays.asList(Map.of("name", "Ann", "age", 40), Map.of("name", "Bob", "age", 30)));
        assertEquals("Bob", evaluator.parse("orderBy(env.vars.people,'age')[0].name").evaluate(new JGOExpressionContext(
                Collections.singletonList(new Pair<>(box, JGONodeAttributeKey.NONE))), JGONodeAttributeValueType.StringType.INSTANCE));
    }

    @Test
    public void launchParamsLeaveOutTheReservedKeys() {
        AppComponent c = actions.TestScene.app();
        c.appViewModel.onLaunchUri(new Uri2("https", "example.com", "sceneId=a&contentId=b&back=1&team=red"));
        assertEquals(Collections.singletonMap("team", "red"), c.variableRepository.findVariable("deepLinkParams").currentValue());
    }

    @Test
    public void syntaxErrorsGiveNoExpression() {
        assertNull(evaluator.parse("1 +"));
    }

    @Test
    public void actionArgumentsResolveExpressionsAndPlainTokens() {
        JGOBox box = actions.TestScene.box();
        JGOActionModel model = new JGOActionModel(Arrays.asList("SHOW_MESSAGE", "^'a' + 'b'", "7"));

        assertEquals("ab", ActionBinding.Companion.create(model, 0, evaluator, typeConverter, box)
                .resolve(JGONodeAttributeValueType.StringType.INSTANCE));
        assertEquals((Object) 7.0, ActionBinding.Companion.create(model, 1, evaluator, typeConverter, box)
                .resolve(JGONodeAttributeValueType.DoubleType.INSTANCE));
    }
}
