package sbp.bank.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldador.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import payment.model.PaymentOption;

/**
 * The rows of the SBP bank choice: the banks that match the search query, one of them chosen, and
 * below an installed-banks list a button that opens the list of all banks. BankListStateObserver
 * hands it each new list; BankItemClickListener moves the choice; the search field filters it.
 */
public final class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANK = 0;
    private static final int TYPE_BUTTON = 1;

    /** Every bank of the current list. */
    public List<? extends PaymentOption> items = EmptyList.INSTANCE;
    /** The banks shown: those of items whose name matches the search query. */
    public List<? extends PaymentOption> filteredItems = EmptyList.INSTANCE;
    /** The chosen row among filteredItems. */
    public int selectedPosition;
    /** Whether the list is of the installed banks, which the other-banks button follows. */
    public boolean isInstalled;
    /** Whether a new list waits for its first filtering, after which the list scrolls to its top. */
    public boolean pendingUpdate;
    private RecyclerView recyclerView;
    public final BankFilter filter = new BankFilter();

    /** Gets the scheme of a bank the user chooses. */
    private final Function1<String, Unit> onBankSelected;
    /** Opens the list of all banks. */
    private final Function0<Unit> onButtonClick;

    public BankListAdapter(Function1<String, Unit> onBankSelected, Function0<Unit> onButtonClick) {
        Intrinsics.checkNotNullParameter(onBankSelected, "onBankSelected");
        this.onBankSelected = onBankSelected;
        this.onButtonClick = onButtonClick;
    }

    /** The chosen bank, or null when no row is chosen. */
    public final PaymentOption getSelectedBank() {
        if (selectedPosition >= 0 && selectedPosition < filteredItems.size()) {
            return filteredItems.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size() + (isInstalled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < filteredItems.size() ? TYPE_BANK : TYPE_BUTTON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BUTTON) {
            ButtonViewHolder holder = new ButtonViewHolder(inflater.inflate(R.layout.paymentsdk_item_sbp_button, parent, false));
            holder.onButtonClick = onButtonClick;
            return holder;
        }
        return new BankViewHolder(inflater.inflate(R.layout.paymentsdk_item_sbp_bank, parent, false), onBankSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankViewHolder) {
            ((BankViewHolder) holder).bind(this, filteredItems.get(position), position == selectedPosition);
        }
    }

    /** A bank row: its icon and name, and whether it is the chosen one. */
    public static final class BankViewHolder extends RecyclerView.ViewHolder {
        public final Function1<String, Unit> onBankSelected;
        private final ImageView icon;
        private final TextView name;
        private final RadioButton selected;

        public BankViewHolder(View view, Function1<String, Unit> onBankSelected) {
            super(view);
            this.onBankSelected = onBankSelected;
            this.icon = view.findViewById(R.id.bank_icon);
            this.name = view.findViewById(R.id.bank_name);
            this.selected = view.findViewById(R.id.bank_selected);
        }

        public final void bind(BankListAdapter adapter, PaymentOption info, boolean isSelected) {
            name.setText(info.name);
            selected.setChecked(isSelected);
            if (info instanceof PaymentOption.AppPaymentOption) {
                CoilUtils.dispose(icon);
                icon.setImageDrawable(((PaymentOption.AppPaymentOption) info).resolveInfo.loadIcon(itemView.getContext().getPackageManager()));
            } else if (info instanceof PaymentOption.UriPaymentOption) {
                Coil.imageLoader(itemView.getContext()).enqueue(new ImageRequest.Builder(itemView.getContext())
                        .data(((PaymentOption.UriPaymentOption) info).iconUri).target(icon).build());
            }
            itemView.setOnClickListener(new BankItemClickListener(this, adapter, info));
        }
    }

    /** The other-banks button row. */
    public static final class ButtonViewHolder extends RecyclerView.ViewHolder {
        public Function0<Unit> onButtonClick;

        public ButtonViewHolder(View view) {
            super(view);
            view.setOnClickListener(new ButtonClickListener(this));
        }
    }

    /**
     * Keeps the banks whose name contains the query, ignoring case; an empty or null query keeps
     * them all. listChanged marks that items was replaced since the last filtering, so the choice
     * goes back to the first row.
     */
    public final class BankFilter extends Filter {
        public boolean listChanged;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<? extends PaymentOption> source = items;
            List<PaymentOption> matching = new ArrayList<>();
            String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            for (PaymentOption option : source) {
                if (query.isEmpty() || option.name.toLowerCase(Locale.ROOT).contains(query)) {
                    matching.add(option);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matching;
            results.count = matching.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (List<? extends PaymentOption>) results.values;
            if (listChanged) {
                listChanged = false;
                selectedPosition = 0;
            } else if (selectedPosition >= filteredItems.size()) {
                selectedPosition = 0;
            }
            notifyDataSetChanged();
            if (pendingUpdate) {
                pendingUpdate = false;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }
}
