/*
 * Shows a list of strings, taken from a Prescription when the adapter is built, as one TextView
 * row per string: onCreateViewHolder inflates the row, onBindViewHolder sets its text from the
 * entry at the row's position, and getItemCount and getWeek read the same list.
 */
package pregnancy.pregnencytipsreloaded.apw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.model.Prescription;

/** One row with the entry's text per entry of the Prescription. */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    public enum ViewHolderPicker { VIEW_HOLDER_PRESCRIPTION }

    private final Context mContext;
    private final List<String> mEntries;

    public CustomAdapter(Context context, Prescription prescription, ViewHolderPicker viewHolderPicker) {
        mContext = context;
        // The list is kept as given, not copied, and a null list makes getItemCount throw.
        mEntries = prescription.getPrescriptionData();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires row_prescription's root to be a TextView; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new ViewHolder((TextView) LayoutInflater.from(mContext).inflate(R.layout.row_prescription, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mText.setText(mEntries.get(position));
    }

    @Override
    public int getItemCount() {
        return mEntries.size();
    }

    public String getWeek(int position) {
        return mEntries.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mText;

        ViewHolder(TextView text) {
            super(text);
            mText = text;
        }
    }
}
