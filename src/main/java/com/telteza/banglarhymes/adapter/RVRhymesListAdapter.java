/*
 * Adapts a list of rhymes for a RecyclerView, inflating one row per item and filling its title
 * TextView. Items are stored as Object and cast to RhymeModel on bind and on click, so a list
 * holding anything else fails with a ClassCastException. Row clicks go through the ViewHolder to
 * the OnItemClickListener, which RhymesListActivity uses to open a rhyme.
 */
package com.telteza.banglarhymes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;

import java.util.ArrayList;

public class RVRhymesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Object> modelList;
    private OnItemClickListener mItemClickListener;

    public RVRhymesListAdapter(Context context, ArrayList<Object> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inf_rhymes_list_2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The only holder type created is this ViewHolder, so the check only protects the cast.
        if (holder instanceof ViewHolder) {
            RhymeModel model = getItem(position);
            ((ViewHolder) holder).tvRhymeTitle.setText(model.getRhymeTitle());
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Has to be set before the first tap: the click handler calls mItemClickListener without
     * checking it for null.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, RhymeModel item);
    }

    private RhymeModel getItem(int position) {
        return (RhymeModel) modelList.get(position);
    }

    /**
     * Being an inner class, the holder reaches its adapter's list and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRhymeTitle;

        ViewHolder(final View itemView) {
            super(itemView);
            // The same id is looked up again by RhymesListActivity on the clicked row to build the
            // shared-element transition.
            tvRhymeTitle = itemView.findViewById(R.id.tvRhymeTitle);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being refreshed or animated out has no position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // getAdapterPosition reflects the holder's current binding, so a recycled row
                    // reports its present item. itemView, the row root, is passed so the listener
                    // can find tvRhymeTitle inside it.
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), (RhymeModel) modelList.get(getAdapterPosition()));
                }
            });
        }
    }
}
