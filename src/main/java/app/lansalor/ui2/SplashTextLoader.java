/*
 * Seeds the tasbeeh store with a fixed starter list when run as a coroutine body. A builder calls
 * invoke with a scope and a completion continuation. invoke uses create to make a fresh instance
 * bound to the same SplashActivity, then runs invokeSuspend. invokeSuspend reads the activity's
 * public dao field and inserts fifteen DhikrItem rows one after another. The activity is the only
 * shared state, and its dao must be assigned before the coroutine starts, or the first insert
 * throws a NullPointerException.
 */
package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity;

import dao.TasbeehDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import zikr.DhikrItem;

/**
 * Extends SuspendLambda so the Kotlin coroutine machinery can drive it. The two type arguments of
 * Function2 are the receiver scope and the completion continuation. The Object result is
 * Unit.INSTANCE once the inserts finish.
 */
public final class SplashTextLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Source of the dao for every insert. It is held by reference, so the coroutine keeps this
     * activity reachable until it completes.
     */
    public final SplashActivity activity;

    /**
     * The arity 2 passed to super matches Function2. The continuation is the completion that
     * receives the result when invokeSuspend returns.
     */
    public SplashTextLoader(SplashActivity splashActivity, Continuation<Object> continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    /**
     * Returns a new instance rather than reusing this one, so each start gets its own continuation
     * state. obj, the coroutine scope, is dropped because the body never uses it.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SplashTextLoader(this.activity, (Continuation<Object>) continuation);
    }

    /**
     * Entry point used when the lambda is launched: create builds a fresh instance, then
     * invokeSuspend starts it with Unit.INSTANCE as the initial result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SplashTextLoader) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs the whole body in one pass: insert is called with only the item and no continuation, so
     * nothing here can suspend. The incoming obj is ignored. Each run adds all fifteen items
     * again, since nothing here looks for rows that already exist.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        SplashActivity splashActivity = this.activity;
        // The field is read again before every insert rather than once, so each of the fifteen
        // calls goes to whatever dao the activity holds at that moment.
        TasbeehDao lansalorDao = splashActivity.dao;
        // Every item follows the pattern 0L, text, 0, 0, 0L and a final int; only the text and
        // that last value differ. The order of these calls is the order in which the rows reach
        // the dao.
        lansalorDao.insert(new DhikrItem(0L,
                "\u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0648\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao2 = splashActivity.dao;
        // The final value here is 33, as for the next two items. Item one and items six to fifteen
        // use 100.
        lansalorDao2.insert(new DhikrItem(0L, "\u0627\u0644\u0644\u0647 \u0623\u0643\u0628\u0631\u064f\u0650\u0650", 0, 0, 0L, 33));
        TasbeehDao lansalorDao3 = splashActivity.dao;
        lansalorDao3.insert(new DhikrItem(0L,
                "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0671\u0644\u0644\u064e\u0651\u0670\u0647\u0650\u064f\u0650\u0650",
                0, 0, 0L, 33));
        TasbeehDao lansalorDao4 = splashActivity.dao;
        lansalorDao4.insert(new DhikrItem(0L,
                "\u0627\u064e\ufea4\ufedf\u0652\u064e\ufee4\u0652\ufeaa \u064f \ufdf2\u0650\u064f\u0650\u0650",
                0, 0, 0L, 33));
        TasbeehDao lansalorDao5 = splashActivity.dao;
        // The only item whose final value is 313.
        lansalorDao5.insert(new DhikrItem(0L,
                "\u0644\u0627\u064e\u0651 \u0625\u0650\u0644\u064e\u0640\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0623\u064e\u0646\u062a\u064e \u0633\u064f\u0628\u0652\u062d\u064e\u0640\u0646\u064e\u0643\u064e \u0625\u0650\u0646\u0650\u0651\u0649 \u0643\u064f\u0646\u062a\u064f \u0645\u0650\u0646\u064e \u0627\u0644\u0638\u064e\u0651\u0640\u0644\u0650\u0645\u0650\u064a\u0646\u064e\u0650\u064f\u0650\u0650",
                0, 0, 0L, 313));
        TasbeehDao lansalorDao6 = splashActivity.dao;
        lansalorDao6.insert(new DhikrItem(0L,
                "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647 \u0623\u064e\u0648\u064e\u0651\u0644\u064e\u0647\u064f \u0648\u064e\u0622\u062e\u0650\u0631\u064e\u0647\u064f\u0650\u0650",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao7 = splashActivity.dao;
        lansalorDao7.insert(new DhikrItem(0L,
                "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0635\u064e\u0644\u0650\u0651 \u0639\u064e\u0644\u064e\u0649\u0670 \u0633\u064e\u06cc\u0650\u0651\u062f\u0650\u0646\u064e\u0627 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0648\u064e\u0639\u064e\u0644\u064e\u0649\u0670 \u0622\u0644\u0650\u0647\u0650 \u0648\u064e\u0633\u064e\u0644\u0650\u0651\u0645\u0652\u064d\u0650\u0650\u0652\u0615",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao8 = splashActivity.dao;
        lansalorDao8.insert(new DhikrItem(0L,
                "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0648\u064e\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao9 = splashActivity.dao;
        lansalorDao9.insert(new DhikrItem(0L,
                "\u0648\u064e\u0644\u0627\u064e \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u0627\u064e \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0627\u0644\u0644\u064e\u0651\u0647",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao10 = splashActivity.dao;
        lansalorDao10.insert(new DhikrItem(0L,
                "\u0627\u0650\u0646\u0651\u064e \u0645\u064e\u0639\u064e \u0627\u0644\u0652\u0639\u064f\u0633\u0652\u0631\u0650 \u06cc\u064f\u0633\u0652\u0631\u064b\u0627\u0615",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao11 = splashActivity.dao;
        lansalorDao11.insert(new DhikrItem(0L,
                "\u0648\u064e \u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0628\u0651\u064f\u0643\u064f\u0645\u064f \u0627\u062f\u0652\u0639\u064f\u0648\u0652\u0646\u0650\u06cc\u0652\u06e4 \u0627\u064e\u0633\u0652\u062a\u064e\u062c\u0650\u0628\u0652 \u0644\u064e\u0643\u064f\u0645\u0652\u0615",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao12 = splashActivity.dao;
        lansalorDao12.insert(new DhikrItem(0L,
                "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650 \u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0645\u0650\u0650\u0652\u0615",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao13 = splashActivity.dao;
        lansalorDao13.insert(new DhikrItem(0L,
                "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0635\u064e\u0644\u0650\u0651 \u0639\u064e\u0644\u064e\u0649\u0670 \u0633\u064e\u06cc\u0650\u0651\u062f\u0650\u0646\u064e\u0627 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0627\u0644\u0646\u0651\u064e\u0628\u0650\u064a\u0650\u0651 \u0627\u0644\u0652\u0623\u064f\u0645\u0650\u0651\u064a\u0650\u0651 \u0648\u064e\u0639\u064e\u0644\u064e\u0649\u0670 \u0622\u0644\u0650\u0647\u0650 \u0648\u064e\u0635\u064e\u062d\u0652\u0628\u0650\u0647\u0650 \u0648\u064e\u0633\u064e\u0644\u0650\u0651\u0645\u0652",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao14 = splashActivity.dao;
        lansalorDao14.insert(new DhikrItem(0L,
                "\u0648\u064e\ufdf2 \u0650\u0650 \u0627\ufef7\u0652\u064e\ufeb3\u0652\ufee4\u064e\ufe8e\u0621 \u064f \u0627\ufea4\ufedf\u0652\u064f\ufeb4\u0652\ufef0\ufee8 \u064e\u0670 \ufed3\u064e\ufe8e\u062f\u0652\ufecb\u064f\ufeee\u0647 \u064f \ufe91\u0650\ufeec\u064e\ufe8e.\u0650\u0650\u0652\u0615",
                0, 0, 0L, 100));
        TasbeehDao lansalorDao15 = splashActivity.dao;
        lansalorDao15.insert(new DhikrItem(0L,
                "\u0635\u064e\u0644\u0651\u064e\u0649 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0639\u064e\u0644\u064e\u0649\u0670 \u0633\u064e\u06cc\u0650\u0651\u062f\u0650\u0646\u064e\u0627 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d\u0650\u0650\u0652\u0615",
                0, 0, 0L, 100));
        // Unit.INSTANCE reports normal completion to the continuation given to the constructor. If
        // any insert throws, the exception propagates instead, the remaining inserts are skipped,
        // and the earlier insert calls have already been made.
        return Unit.INSTANCE;
    }
}
