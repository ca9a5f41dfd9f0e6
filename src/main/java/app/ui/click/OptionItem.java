package app.ui.click;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.mapping.PaymentMappersKt;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.eldador.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import payment.model.PaymentSource;

/**
 * The adapter of the payment options list. Each item is one payment source; in the list's edit mode
 * (MethodData.isEditing) the item shows an unbind button instead of being selectable. A click on an
 * item that is not disabled goes to the listener with the item's source.
 */
public final class OptionItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_OPTION = 0;
    public static final int TYPE_UNBIND = 1;

    /** What the list reports: a chosen option, or an option whose unbind button was pressed. */
    public interface Listener {
        void onOptionSelected(PaymentSource method);

        void onOptionUnbind(PaymentSource method);
    }

    /** One item of the list. */
    public abstract static class SelectData {
    }

    /**
     * A payment source as an item. appName and iconUri are the bank app of an SBP token, filled in
     * once the SDK's bank apps are known.
     */
    public static final class MethodData extends SelectData {
        public final PaymentSource method;
        public final boolean isDisabled;
        public final boolean isEditing;
        public final String appName;
        public final Uri iconUri;

        public MethodData(PaymentSource method, boolean isDisabled, boolean isEditing, String appName, Uri iconUri) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
            this.isDisabled = isDisabled;
            this.isEditing = isEditing;
            this.appName = appName;
            this.iconUri = iconUri;
        }

        /** Default-argument form: mask bit 8 drops appName, bit 16 drops iconUri. */
        public MethodData(PaymentSource method, boolean isDisabled, boolean isEditing, String appName, Uri iconUri, int mask) {
            this(method, isDisabled, isEditing, (mask & 8) != 0 ? null : appName, (mask & 16) != 0 ? null : iconUri);
        }
    }

    public final Listener listener;
    public final List<SelectData> items = new ArrayList<>();
    public Integer selectedIndex;

    public OptionItem(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Shows items with the option at selectedIndex selected (none when it is null); with
     * keepSelection a null index keeps the current selection.
     */
    public final void updateItems(List<? extends SelectData> newItems, Integer selectedIndex, boolean keepSelection) {
        Intrinsics.checkNotNullParameter(newItems, "items");
        this.items.clear();
        this.items.addAll(newItems);
        if (selectedIndex != null || !keepSelection) {
            this.selectedIndex = selectedIndex;
        }
        notifyDataSetChanged();
    }

    /** Default-argument form: mask bit 2 drops selectedIndex, bit 4 sets keepSelection false. */
    public static void updateItems$default(OptionItem adapter, List<? extends SelectData> items, Integer selectedIndex, boolean keepSelection, int mask, Object marker) {
        adapter.updateItems(items, (mask & 2) != 0 ? null : selectedIndex, (mask & 4) == 0 && keepSelection);
    }

    /** A click on the item at position: an unbind in edit mode, else the item becomes the selection. */
    public final void onItemClick(int position) {
        MethodData item = (MethodData) this.items.get(position);
        if (item.isEditing) {
            this.listener.onOptionUnbind(item.method);
            return;
        }
        this.selectedIndex = position;
        notifyDataSetChanged();
        this.listener.onOptionSelected(item.method);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((MethodData) this.items.get(position)).isEditing ? TYPE_UNBIND : TYPE_OPTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_UNBIND) {
            return new ButtonHolder(inflater.inflate(R.layout.paymentsdk_item_option_unbind, parent, false));
        }
        return new Holder(inflater.inflate(R.layout.paymentsdk_item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodData item = (MethodData) this.items.get(position);
        View view = holder.itemView;
        TextView title = view.findViewById(R.id.option_title);
        title.setText(titleOf(view.getContext(), item));
        ImageView icon = view.findViewById(R.id.option_icon);
        if (item.iconUri != null) {
            Context context = view.getContext();
            Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(item.iconUri).target(icon).build());
        } else {
            CoilUtils.dispose(icon);
            icon.setImageDrawable(null);
        }
        view.setEnabled(!item.isDisabled);
        view.setSelected(this.selectedIndex != null && this.selectedIndex.intValue() == position);
    }

    /** The masked number of a card, the bank of an SBP token, or the name of any other option. */
    private static String titleOf(Context context, MethodData item) {
        PaymentSource method = item.method;
        if (method instanceof PaymentSource.Card) {
            return ((PaymentSource.Card) method).account;
        }
        if (method instanceof PaymentSource.SbpToken) {
            return item.appName != null ? item.appName : ((PaymentSource.SbpToken) method).memberName;
        }
        if (method instanceof PaymentSource.NewCard) {
            return context.getString(R.string.paymentsdk_new_card_title);
        }
        return PaymentMappersKt.getMethodName(method);
    }

    /** A selectable option; the whole item takes the click. */
    public final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ItemClickListener(this, OptionItem.this));
        }

        public final boolean isPositionDisabled(int position) {
            return ((MethodData) OptionItem.this.items.get(position)).isDisabled;
        }
    }

    /** An option in edit mode; only its unbind button takes the click. */
    public final class ButtonHolder extends RecyclerView.ViewHolder {
        public ButtonHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.option_unbind_button).setOnClickListener(new ButtonClickListener(this, OptionItem.this));
        }
    }
}
