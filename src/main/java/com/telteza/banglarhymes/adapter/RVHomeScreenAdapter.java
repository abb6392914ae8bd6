/*
 * Adapts a list of chapter entries for a RecyclerView, inflating one row layout per item and
 * showing each chapter's name. Items are held as Object and cast to ChapterModel both on bind and
 * on click, so every element must be a ChapterModel or a ClassCastException follows. Taps are
 * caught in the ViewHolder and forwarded to the OnItemClickListener with the row view, its current
 * adapter position and its item.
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
import com.telteza.banglarhymes.model.ChapterModel;

import java.util.ArrayList;

public class RVHomeScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Object> modelList;
    private OnItemClickListener mItemClickListener;

    public RVHomeScreenAdapter(Context context, ArrayList<Object> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inf_rhymes_list_4, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this ViewHolder, so the check just guards the cast.
        if (holder instanceof ViewHolder) {
            ChapterModel model = getItem(position);
            ((ViewHolder) holder).tvRhymeChapter.setText(model.getChapter());
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Must be called before any row is tapped, because the row click handler calls
     * mItemClickListener with no null check.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, ChapterModel item);
    }

    private ChapterModel getItem(int position) {
        return (ChapterModel) modelList.get(position);
    }

    /**
     * A non-static inner class, so every holder reads the modelList and mItemClickListener of the
     * adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRhymeChapter;

        ViewHolder(final View itemView) {
            super(itemView);
            tvRhymeChapter = itemView.findViewById(R.id.tvRhymeChapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being refreshed or animated out has no position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position is read at tap time rather than captured at bind time, so a
                    // recycled row reports the item it now shows. The row root itemView is passed,
                    // not the clicked child.
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), (ChapterModel) modelList.get(getAdapterPosition()));
                }
            });
        }
    }
}
