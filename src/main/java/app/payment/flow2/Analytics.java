/*
 * Each instance method makes a new params object, puts fixed keys and asks AnalyticsEvents.builder
 * for an event with a fixed name. The four scenario-only events share actionEvent and differ only
 * in their names. Nothing here sends the event.
 */
package app.payment.flow2;

import app.analytics.Event;
import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the payment screens' and card form's analytics events through AnalyticsEvents.builder.
 * The caller reports each event.
 */
public class Analytics {
    public static final Companion Companion = new Companion();
    /**
     * Read once, when the class is initialised.
     */
    public static final AnalyticsEvents events = AnalyticsEvents.events;

    /**
     * Builds a named event from its params, as AnalyticsEvents.builder does.
     */
    public static final class Companion {
        public Event event(String name, JsonObject2 params) {
            return AnalyticsEvents.builder.buildEvent(name, params);
        }
    }

    /** The strings as a JSON array, in their order, for an event's params. */
    public final app.json.JsonArray2 toJsonArray(java.util.List<String> values) {
        // Presized to the input, and the order of the input is kept.
        java.util.List<app.json.JsonItem> items = new java.util.ArrayList<>(values.size());
        for (String value : values) {
            items.add(new app.json.StringValue(value));
        }
        return new app.json.JsonArray2(items);
    }

    public final Event closeEvent() {
        // No keys are put, so the event carries only its name.
        return AnalyticsEvents.builder.buildEvent("close_screen", new JsonObject2(null, 1));
    }

    /**
     * Default-argument form of trackFocus: mask bit 4 replaces source with NEW_CARD_PAY.
     */
    public static Event fieldFocusChanged(Analytics analytics, CardField field, boolean focused, PaymentSourceType source, int mask, Object marker) {
        // Example: mask 6 has bit 4 set and reports NEW_CARD_PAY; mask 3 does not and keeps the
        // given source.
        return analytics.trackFocus(field, focused, (mask & 4) != 0 ? PaymentSourceType.NEW_CARD_PAY : source);
    }

    public final Event showMainScreen(boolean withPreferredMethod) {
        JsonObject2 params = new JsonObject2(null, 1);
        // The flag is always put, so the key is present for both true and false.
        params.putBoolean("with_preferred_method", withPreferredMethod);
        return AnalyticsEvents.builder.buildEvent("show_main_screen", params);
    }

    public final Event trackFocus(CardField field, boolean focused, PaymentSourceType source) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(source, "source");
        JsonObject2 params = new JsonObject2(null, 1);
        // The keys are field, focused and scenario; the values come from field.value and
        // source.label, not from the enum names.
        params.putString("field", field.value);
        params.putBoolean("focused", focused);
        params.putString("scenario", source.label);
        return AnalyticsEvents.builder.buildEvent("payment_form_field_focus_changed", params);
    }

    public final Event trackFieldChanged(CardField field, PaymentSourceType source) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(source, "source");
        JsonObject2 params = new JsonObject2(null, 1);
        params.putString("field", field.value);
        params.putString("scenario", source.label);
        return AnalyticsEvents.builder.buildEvent("payment_form_field_changed", params);
    }

    public final Event trackPrimaryAction(PaymentSourceType source) {
        // Primary, secondary, tertiary and screen-opened events have the same params and differ
        // only by name.
        return actionEvent("payment_form_primary_action", source);
    }

    public final Event trackSecondaryAction(PaymentSourceType source) {
        return actionEvent("payment_form_secondary_action", source);
    }

    public final Event trackTertiaryAction(PaymentSourceType source) {
        return actionEvent("payment_form_tertiary_action", source);
    }

    /** A payment screen was shown for [source]. */
    public final Event screenOpened(PaymentSourceType source) {
        return actionEvent("payment_form_screen_opened", source);
    }

    public final Event trackError(String error) {
        // A null error fails here, before any params are built.
        Intrinsics.checkNotNullParameter(error, "error");
        JsonObject2 params = new JsonObject2(null, 1);
        params.putString("error", error);
        return AnalyticsEvents.builder.buildEvent("payment_form_error", params);
    }

    public final Event threeDsStatusEvent(String status3ds) {
        Intrinsics.checkNotNullParameter(status3ds, "status3ds");
        JsonObject2 params = new JsonObject2(null, 1);
        params.putString("status_3ds", status3ds);
        return AnalyticsEvents.builder.buildEvent("3ds_status", params);
    }

    public final Event failedPollingEvent(String message) {
        JsonObject2 params = new JsonObject2(null, 1);
        // String.valueOf turns a null message into the text "null", so the error key is always
        // put.
        params.putString("error", String.valueOf(message));
        return AnalyticsEvents.builder.buildEvent("failed_polling", params);
    }

    private Event actionEvent(String name, PaymentSourceType source) {
        // Null-checked here, so every action event fails on a null source before it is built.
        Intrinsics.checkNotNullParameter(source, "source");
        JsonObject2 params = new JsonObject2(null, 1);
        params.putString("scenario", source.label);
        return AnalyticsEvents.builder.buildEvent(name, params);
    }
}
