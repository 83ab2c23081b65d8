/*
 * Static helpers with no shared state: serializer factories and fixed serializer instances,
 * channel cancellation, coroutine exception routing, a floor log2, a segment check, an array
 * iterator, and lookups from a short hash code to a name or byte length.
 */
package app.util2;

import af.j_2;
import af.q_2;
import af.x_2;
import af.y_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.collections.i_2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.serialization.KSerializer;

import lf.d0_2;

import nf.n_2;

import qf.t_2;

import te.f_2;

import yf.d1_2;
import yf.e1_2;
import yf.e_2;
import yf.f0_2;
import yf.i0_2;
import yf.k_2;
import yf.o0_2;
import yf.r0_2;

public class CommonUtilsKt {

    public static final <T> KSerializer<List<T>> listSerializer(KSerializer<T> elementSerializer) {
        return new e_2<>(elementSerializer);
    }

    public static final <K, V> KSerializer<Map<K, V>> mapSerializer(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        return new i0_2<>(keySerializer, valueSerializer);
    }

    public static final String emptyRangeMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * A CancellationException cause is passed through as is, any other non-null cause is wrapped
     * with a consumer-failed message, and a null cause cancels with null.
     */
    public static final void cancelConsumer(n_2<?> cancelConsumer, Throwable cause) {
        CancellationException cancellationException = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            if (cancellationException == null) {
                cancellationException = s6.a_2.c("Channel was consumed, consumer had failed", cause);
            }
        }
        cancelConsumer.h(cancellationException);
    }

    /**
     * Index of the highest set bit: for 40 (binary 101000) numberOfLeadingZeros is 26, giving 5.
     * Zero gives -1 and any negative input gives 31.
     */
    public static final int floorLog2(int computeFloorLog2) {
        return 31 - Integer.numberOfLeadingZeros(computeFloorLog2);
    }

    /**
     * Returns the serializer unchanged when its descriptor's c() is true, otherwise wraps it in
     * r0_2.
     */
    public static final <T> KSerializer<T> nullableSerializer(KSerializer<T> nullableSerializer) {
        return nullableSerializer.getDescriptor().c() ? nullableSerializer : new r0_2<>(nullableSerializer);
    }

    /**
     * Anything other than the qf.e_2.a marker is cast to t_2, which throws ClassCastException for
     * another type; the marker itself raises IllegalStateException.
     */
    public static final t_2 requireSegment(Object segment) {
        if (segment != qf.e_2.a) {
            return (t_2) segment;
        }
        throw new IllegalStateException("Does not contain segment".toString());
    }

    /**
     * Tries the context's CoroutineExceptionHandler first. If none is present, or the handler
     * throws, the exception goes to d0_2.a; a handler failure distinct from the original is
     * wrapped in a RuntimeException and combined with the original through u4.a_2.b before being
     * passed on.
     */
    public static final void handleCoroutineException(f_2 context, Throwable exception) {
        try {
            int i = CoroutineExceptionHandler.k;
            CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.a_2.a);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                u4.a_2.b(runtimeException, exception);
                exception = runtimeException;
            }
            d0_2.a(context, exception);
            return;
        }
        d0_2.a(context, exception);
    }

    public static final <T> Iterator<T> iteratorOf(T[] array) {
        return new i_2<>(array);
    }

    /**
     * The parameter is ignored; this and the next four methods each return a fixed shared
     * serializer instance.
     */
    public static final KSerializer<Byte> byteSerializer(j_2 byteSerializer) {
        return k_2.a;
    }

    public static final KSerializer<Integer> intSerializer(q_2 byteSerializer) {
        return f0_2.a;
    }

    public static final KSerializer<Long> longSerializer(af.t_2 longSerializer) {
        return o0_2.a;
    }

    public static final KSerializer<Short> shortSerializer(x_2 shortSerializer) {
        return d1_2.a;
    }

    public static final KSerializer<String> stringSerializer(y_2 stringSerializer) {
        return e1_2.a;
    }

    /**
     * Code 7 and anything outside 0 to 8 yield UNKNOWN.
     */
    public static String hashName(short s) {
        switch (s) {
            case (short)0:
                return "none";
            case (short)1:
                return "md5";
            case (short)2:
                return "sha1";
            case (short)3:
                return "sha224";
            case (short)4:
                return "sha256";
            case (short)5:
                return "sha384";
            case (short)6:
                return "sha512";
            case (short)8:
                return "Intrinsic";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Digest length in bytes for codes 1 to 6, e.g. 4 gives 32; 0, 8 and all other codes give -1.
     */
    public static int hashLength(short s) {
        switch (s) {
            case (short)1:
                return 16;
            case (short)2:
                return 20;
            case (short)3:
                return 28;
            case (short)4:
                return 32;
            case (short)5:
                return 48;
            case (short)6:
                return 64;
            default:
                return -1;
        }
    }

    /**
     * Appends the numeric code in parentheses, so 4 becomes sha256(4) and 9 becomes UNKNOWN(9).
     */
    public static String hashNameWithCode(short s) {
        return hashName(s) + "(" + ((int) s) + ")";
    }
}
