package app.payment.flow2;

import app.analytics.AnalyticsEvent;
import app.analytics.Event;
import app.analytics.EventData;
import app.analytics.EventTracker;
import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonIntegerItem;
import app.json.JsonItem;
import app.json.JsonObject2;
import app.json.StringValue;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static holders for the shared event builder, payment params and tracker.
 */
public class AnalyticsEvents {
    public static final EventBuilder builder = new EventBuilder(null);
    public static final PaymentParams3 params = new PaymentParams3();
    public static final Analytics tracker = new Analytics();
    public static final Companion Companion = new Companion();
    /** The shared instance the payment screens build their events with. */
    public static final AnalyticsEvents instance = new AnalyticsEvents();
    public static final AnalyticsEvents events = instance;

    /**
     * Shown when a card payment or binding goes to processing.
     */
    public Event createEvent(PaymentSourceType scenario) {
        return scenarioEvent("payment_process_shown", scenario);
    }

    public Event payEvent(PaymentSourceType scenario) {
        return scenarioEvent("pay_button_tapped", scenario);
    }

    public Event submitTapped(PaymentSourceType scenario) {
        return scenarioEvent("card_data_form_submit_button-tapped", scenario);
    }

    public Event saveCardEvent(boolean checked, PaymentSourceType scenario, boolean byDefault) {
        JsonObject2 params = new JsonObject2(null, 1);
        params.putBoolean("checked", checked);
        params.putString("scenario", scenario.value);
        params.putBoolean("by_default", byDefault);
        return builder.buildEvent("save_card_checkbox_changed", params);
    }

    private Event scenarioEvent(String name, PaymentSourceType scenario) {
        Intrinsics.checkNotNullParameter(scenario, "scenario");
        JsonObject2 params = new JsonObject2(null, 1);
        params.putString("scenario", scenario.value);
        return builder.buildEvent(name, params);
    }

    /**
     * Static-call form of the shared builder: events that report when the operation they observe
     * settles.
     */
    public static final class Companion {
        // Falls back to empty params when bit 2 of the mask is set.
        public static AnalyticsEvent sendEvent$default(Companion companion, String name, JsonObject2 params, int mask) {
            return EventBuilder.createEventDefault(builder, name, params, mask);
        }
    }

    public static final class EventBuilder {
        public EventBuilder(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /** A payment screen was shown for [source]; the same event as Analytics.screenOpened. */
        public Event trackScreen(PaymentSourceType source) {
            return tracker.screenOpened(source);
        }

        // Falls back to empty params when bit 2 of the mask is set.
        public static Event buildEventDefault(EventBuilder eventBuilder, String str, JsonObject2 jsonObject2, int i) {
            return eventBuilder.buildEvent(str, (i & 2) != 0 ? new JsonObject2(null, 1) : jsonObject2);
        }

        /**
         * Wraps the params map in EventData, then adds eventus_id and event_name. Both keys go
         * into the same values map as the caller's params.
         */
        /** The name the SBP bank choice uses for buildEvent. */
        public Event event(String name, JsonObject2 params) {
            return buildEvent(name, params);
        }

        /** The name the SBP bank choice uses for buildEventDefault. */
        public static Event buildEventWithDefaults(EventBuilder eventBuilder, String name, JsonObject2 params, int mask) {
            return buildEventDefault(eventBuilder, name, params, mask);
        }

        public Event buildEvent(String str, JsonObject2 jsonObject2) {
            Intrinsics.checkNotNullParameter(str, "eventName");
            Intrinsics.checkNotNullParameter(jsonObject2, "params");
            Map<String, JsonItem> map = jsonObject2.map;
            Intrinsics.checkNotNullParameter(map, "map");
            EventData eventData = new EventData(map, null);
            Intrinsics.checkNotNullParameter(str, "name");
            Intrinsics.checkNotNullParameter(eventData, "builder");
            EventTracker eventTracker = EventTracker.INSTANCE;
            // The id is drawn at build time, once per buildEvent call.
            long id = EventTracker.idProvider.getId();
            CoroutineUtils.putValue(eventData.values, "eventus_id", new JsonIntegerItem(id, true, null));
            Intrinsics.checkNotNullParameter(str, "name");
            CoroutineUtils.putValue(eventData.values, "event_name", new StringValue(str));
            return new Event(str, eventData, null);
        }

        /**
         * An event that is reported when the operation it tracks settles, or at once with report.
         */
        public AnalyticsEvent createEvent(String name, JsonObject2 params) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(params, "params");
            return new AnalyticsEvent(name, params);
        }

        // Falls back to empty params when bit 2 of the mask is set.
        public static AnalyticsEvent createEventDefault(EventBuilder eventBuilder, String name, JsonObject2 params, int mask) {
            return eventBuilder.createEvent(name, (mask & 2) != 0 ? new JsonObject2(null, 1) : params);
        }

        /**
         * Card binding event; cardNumber is the form cardNumberForAnalytics gives, never the full
         * number.
         */
        public AnalyticsEvent cardBindingEvent(String cardNumber, ApiVersion apiVersion) {
            Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
            Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
            JsonObject2 params = new JsonObject2(null, 1);
            params.putString("card_number", cardNumber);
            params.putString("api_version", apiVersion.value);
            return createEvent("bind_new_card", params);
        }
    }
}
