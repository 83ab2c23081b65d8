/*
 * Models each kind of dialog a caller can ask for as a request that carries its inputs and a
 * one-shot result. A subclass fixes the result type, such as Integer for the list picker or
 * Boolean for the confirmation. Whoever shows the dialog settles the request through complete or
 * cancel, and anything awaiting result then resumes with that value or with the cancellation.
 * Requests with inputs define equals, hashCode and toString over those inputs only and leave
 * result out, so two distinct requests with the same inputs compare equal even though each has its
 * own result. Requests without inputs are shared singletons.
 */
package app.layout;

import app.util.JGODate;
import app.util.JGODateTime;
import app.util.JGOTime;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public abstract class DialogRequest<T> {
    /**
     * Created with no parent job, so only complete and cancel on this request settle it. It can be
     * settled once; a later complete or cancel leaves the first outcome in place.
     */
    public final CompletableDeferred<T> result = CompletableDeferredKt.CompletableDeferred((Job) null);

    public DialogRequest() {}

    /**
     * Cancels result with a CancellationException. A coroutine awaiting it, such as
     * DialogQueue.showAndAwait, then resumes by throwing that exception instead of returning a
     * value.
     */
    public final void cancel() {
        result.cancel(new CancellationException("Dialog cancelled"));
    }

    /**
     * Hands value to every awaiter of result. The boolean from complete is dropped, so a call made
     * after the request is already settled has no visible effect.
     */
    public final void complete(T value) {
        result.complete(value);
    }

    // Constructor used by the subclasses.
    public DialogRequest(DefaultConstructorMarker marker) {}

    /**
     * Dismiss request with a String result and no inputs.
     */
    public static final class DismissRequest extends DialogRequest<String> {
        /**
         * Shared singleton that owns a single result. The first complete or cancel on INSTANCE
         * therefore settles it for every later use of INSTANCE as well.
         */
        public static final DismissRequest INSTANCE = new DismissRequest();

        public DismissRequest() {
            super(null);
        }
    }

    /**
     * List picker over items with an Integer result. items must be non-null because hashCode calls
     * it directly, while initialIndex, title and trigger may be null.
     */
    public static final class ListPickerRequest extends DialogRequest<Integer> {
        public final List<String> items;
        public final Integer initialIndex;
        public final String title;
        public final BaseBoxProperties trigger;

        public ListPickerRequest(List<String> items, Integer initialIndex, String title, BaseBoxProperties trigger) {
            super(null);
            this.items = items;
            this.initialIndex = initialIndex;
            this.title = title;
            this.trigger = trigger;
        }

        /**
         * Field-by-field equality over the four inputs. It uses Intrinsics.areEqual, so two null
         * fields match. The result deferred is not compared.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListPickerRequest)) {
                return false;
            }
            ListPickerRequest other = (ListPickerRequest) o;
            if (!Intrinsics.areEqual(items, other.items)) {
                return false;
            }
            if (!Intrinsics.areEqual(initialIndex, other.initialIndex)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(trigger, other.trigger)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in the same order as equals with multiplier 31, and a null field counts
         * as 0. For example, with initialIndex, title and trigger all null, the value is
         * items.hashCode() * 29791, because each later step multiplies by 31 again.
         */
        @Override
        public int hashCode() {
            int result = items.hashCode() * 31;
            result = (result + (initialIndex == null ? 0 : initialIndex.hashCode())) * 31;
            result = (result + (title == null ? 0 : title.hashCode())) * 31;
            return result + (trigger != null ? trigger.hashCode() : 0);
        }

        /**
         * Renders as ListPicker(items=…, initialIndex=…, title=…, trigger=…), labelled ListPicker
         * rather than by the class name. Null fields print as null.
         */
        @Override
        public String toString() {
            return new StringBuilder("ListPicker(items=").append(items).append(", initialIndex=").append(initialIndex)
                    .append(", title=").append(title).append(", trigger=").append(trigger).append(')').toString();
        }
    }

    /**
     * Date picker with a JGODate result. title may be null; selectedDate, start and end must be
     * non-null because hashCode calls them directly.
     */
    public static final class DatePickerRequest extends DialogRequest<JGODate> {
        public final String title;
        public final JGODate selectedDate;
        public final JGODate start;
        public final JGODate end;

        public DatePickerRequest(String title, JGODate selectedDate, JGODate start, JGODate end) {
            super(null);
            this.title = title;
            this.selectedDate = selectedDate;
            this.start = start;
            this.end = end;
        }

        /**
         * Compares all four inputs with Intrinsics.areEqual, so a null title matches only another
         * null title.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DatePickerRequest)) {
                return false;
            }
            DatePickerRequest other = (DatePickerRequest) o;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(selectedDate, other.selectedDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(start, other.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(end, other.end)) {
                return false;
            }
            return true;
        }

        /**
         * A null title contributes 0. With a null title the value is (selectedDate.hashCode() * 31
         * + start.hashCode()) * 31 + end.hashCode().
         */
        @Override
        public int hashCode() {
            int result = (title == null ? 0 : title.hashCode()) * 31;
            result = (selectedDate.hashCode() + result) * 31;
            result = (start.hashCode() + result) * 31;
            return end.hashCode() + result;
        }

        /**
         * Renders as DatePicker(title=…, selectedDate=…, start=…, end=…).
         */
        @Override
        public String toString() {
            return new StringBuilder("DatePicker(title=").append(title).append(", selectedDate=")
                    .append(selectedDate).append(", start=").append(start).append(", end=").append(end).append(')')
                    .toString();
        }
    }

    /**
     * Time picker with a JGOTime result. title may be null; selectedDate must be non-null for
     * hashCode.
     */
    public static final class TimePickerRequest extends DialogRequest<JGOTime> {
        public final String title;
        public final JGOTime selectedDate;

        public TimePickerRequest(String title, JGOTime selectedDate) {
            super(null);
            this.title = title;
            this.selectedDate = selectedDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TimePickerRequest)) {
                return false;
            }
            TimePickerRequest other = (TimePickerRequest) o;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(selectedDate, other.selectedDate)) {
                return false;
            }
            return true;
        }

        /**
         * With a null title this is just selectedDate.hashCode(), because 0 * 31 adds nothing.
         */
        @Override
        public int hashCode() {
            int result = (title == null ? 0 : title.hashCode()) * 31;
            return selectedDate.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("TimePicker(title=").append(title).append(", selectedDate=")
                    .append(selectedDate).append(')').toString();
        }
    }

    /**
     * Date-time picker with a JGODateTime result, carrying the same four inputs as
     * DatePickerRequest. Only title may be null.
     */
    public static final class DateTimePickerRequest extends DialogRequest<JGODateTime> {
        public final String title;
        public final JGODateTime selectedDate;
        public final JGODateTime start;
        public final JGODateTime end;

        public DateTimePickerRequest(String title, JGODateTime selectedDate, JGODateTime start, JGODateTime end) {
            super(null);
            this.title = title;
            this.selectedDate = selectedDate;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DateTimePickerRequest)) {
                return false;
            }
            DateTimePickerRequest other = (DateTimePickerRequest) o;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(selectedDate, other.selectedDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(start, other.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(end, other.end)) {
                return false;
            }
            return true;
        }

        /**
         * Same 31-based fold as DatePickerRequest.hashCode, with a null title counting as 0.
         */
        @Override
        public int hashCode() {
            int result = (title == null ? 0 : title.hashCode()) * 31;
            result = (selectedDate.hashCode() + result) * 31;
            result = (start.hashCode() + result) * 31;
            return end.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("DateTimePicker(title=").append(title).append(", selectedDate=")
                    .append(selectedDate).append(", start=").append(start).append(", end=").append(end).append(')')
                    .toString();
        }
    }

    /**
     * Confirmation request with a Boolean result. message and both button texts are required;
     * title is optional.
     */
    public static final class ConfirmRequest extends DialogRequest<Boolean> {
        public final String message;
        public final String confirmBtn;
        public final String denyBtn;
        public final String title;

        public ConfirmRequest(String message, String confirmBtn, String denyBtn, String title) {
            super(null);
            this.message = message;
            this.confirmBtn = confirmBtn;
            this.denyBtn = denyBtn;
            this.title = title;
            // Validation runs after the fields are assigned. A blank value, meaning empty or only
            // whitespace such as "  ", throws IllegalArgumentException. The message is the same
            // for all three checks, so it does not tell which field failed. title is never
            // checked.
            if (StringsKt.isBlank(message)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (StringsKt.isBlank(confirmBtn)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (StringsKt.isBlank(denyBtn)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConfirmRequest)) {
                return false;
            }
            ConfirmRequest other = (ConfirmRequest) o;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(confirmBtn, other.confirmBtn)) {
                return false;
            }
            if (!Intrinsics.areEqual(denyBtn, other.denyBtn)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            return true;
        }

        /**
         * title is folded in last and counts as 0 when null. The other three fields are hashed
         * directly.
         */
        @Override
        public int hashCode() {
            int result = message.hashCode() * 31;
            result = (confirmBtn.hashCode() + result) * 31;
            result = (denyBtn.hashCode() + result) * 31;
            return result + (title == null ? 0 : title.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("Confirm(message=").append(message).append(", confirmBtn=")
                    .append(confirmBtn).append(", denyBtn=").append(denyBtn).append(", title=").append(title)
                    .append(')').toString();
        }
    }

    /**
     * Message with a single button text and a Unit result, so completing it carries no data beyond
     * the fact of completion.
     */
    public static final class MessageRequest extends DialogRequest<Unit> {
        public final String msg;
        public final String btnText;
        public final String title;

        // Bit 2 of defaultsMask selects the default button text.
        public MessageRequest(String msg, String btnText, String title, int defaultsMask) {
            super(null);
            // When the mask has the value-2 bit set, the caller's btnText is discarded and
            // replaced by "OK" before validation. For example, mask 2 or 3 gives "OK", while mask
            // 0 or 1 keeps the passed text, which must then be non-blank.
            if ((defaultsMask & 2) != 0) {
                btnText = "OK";
            }
            this.msg = msg;
            this.btnText = btnText;
            this.title = title;
            // msg and the resulting btnText must both be non-blank, or IllegalArgumentException is
            // thrown. title is not checked and may be null.
            if (StringsKt.isBlank(msg)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (StringsKt.isBlank(btnText)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MessageRequest)) {
                return false;
            }
            MessageRequest other = (MessageRequest) o;
            if (!Intrinsics.areEqual(msg, other.msg)) {
                return false;
            }
            if (!Intrinsics.areEqual(btnText, other.btnText)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = msg.hashCode() * 31;
            result = (btnText.hashCode() + result) * 31;
            return result + (title == null ? 0 : title.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("Message(msg=").append(msg).append(", btnText=").append(btnText)
                    .append(", title=").append(title).append(')').toString();
        }
    }

    /**
     * Toast with a Unit result. msg and duration must be non-null because hashCode calls both
     * directly.
     */
    public static final class ToastRequest extends DialogRequest<Unit> {
        public final String msg;
        public final Duration duration;

        public ToastRequest(String msg, Duration duration) {
            super(null);
            this.msg = msg;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToastRequest)) {
                return false;
            }
            ToastRequest other = (ToastRequest) o;
            if (!Intrinsics.areEqual(msg, other.msg)) {
                return false;
            }
            // Duration equality goes through the Duration subclass's own equals.
            if (!Intrinsics.areEqual(duration, other.duration)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = msg.hashCode() * 31;
            return duration.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("Toast(msg=").append(msg).append(", duration=").append(duration).append(')')
                    .toString();
        }

        /**
         * Three kinds of toast duration: Indefinite, Default, and UpTo with a millisecond count.
         * Only UpTo overrides equals, so two Indefinite or two Default objects are equal only when
         * they are the same object. For example, Indefinite.INSTANCE compared with a new
         * Indefinite() is unequal.
         */
        public abstract static class Duration {
            public Duration(DefaultConstructorMarker marker) {}

            public static final class Indefinite extends Duration {
                public static final Indefinite INSTANCE = new Indefinite();

                public Indefinite() {
                    super(null);
                }
            }

            public static final class Default extends Duration {
                public static final Default INSTANCE = new Default();

                public Default() {
                    super(null);
                }
            }

            /**
             * Stores millis exactly as given, with no range check, so zero or negative values are
             * kept.
             */
            public static final class UpTo extends Duration {
                public final int millis;

                public UpTo(int millis) {
                    super(null);
                    this.millis = millis;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof UpTo)) {
                        return false;
                    }
                    UpTo other = (UpTo) o;
                    return millis == other.millis;
                }

                /**
                 * The hash is millis itself, so UpTo(3000) hashes to 3000. This agrees with
                 * equals, which compares only millis.
                 */
                @Override
                public int hashCode() {
                    return millis;
                }

                @Override
                public String toString() {
                    return new StringBuilder("UpTo(millis=").append(millis).append(')').toString();
                }
            }
        }
    }

    /**
     * Login request whose result is a Credentials pair. Like DismissRequest it is a shared
     * singleton, so its single result is settled once for all users of INSTANCE.
     */
    public static final class LoginRequest extends DialogRequest<LoginRequest.Credentials> {
        public static final LoginRequest INSTANCE = new LoginRequest();

        public LoginRequest() {
            super(null);
        }

        /**
         * Username and password pair returned by a login request. Both must be non-null because
         * hashCode calls them directly; equals compares both with areEqual.
         */
        public static final class Credentials {
            public final String username;
            public final String password;

            public Credentials(String username, String password) {
                this.username = username;
                this.password = password;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Credentials)) {
                    return false;
                }
                Credentials other = (Credentials) o;
                if (!Intrinsics.areEqual(username, other.username)) {
                    return false;
                }
                if (!Intrinsics.areEqual(password, other.password)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // For example, username "a" (hash 97) and password "b" (hash 98) give 97 * 31 + 98
                // = 3105.
                int result = username.hashCode() * 31;
                return password.hashCode() + result;
            }

            @Override
            public String toString() {
                return new StringBuilder("Credentials(username=").append(username).append(", password=")
                        .append(password).append(')').toString();
            }
        }
    }
}
