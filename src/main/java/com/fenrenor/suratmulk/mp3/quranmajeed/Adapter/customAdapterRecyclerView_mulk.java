/*
 * Binds a list of ayat objects to RecyclerView rows. Each row shows the Arabic text with hyphens
 * removed and, depending on static flags in language, the Urdu and English translations. The
 * background colour comes from the item's colour flag. The list is held by reference, so code that
 * changes an item's flag and calls notifyDataSetChanged moves the highlight.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.language;
import com.fenrenor.suratmulk.mp3.quranmajeed.Model.ayatModel_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.R;

import java.util.ArrayList;

public class customAdapterRecyclerView_mulk extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Declared with a wildcard, but binding casts every item to ayatModel_mulk, so the list must
     * hold only that type or binding throws ClassCastException.
     */
    private final ArrayList<?> dataSetArrayList_mulk;
    private Context context;
    private int layout_mulk;

    public customAdapterRecyclerView_mulk(Context context, ArrayList<?> dataSetArrayList, int layout) {

        this.context = context;
        this.dataSetArrayList_mulk = dataSetArrayList;
        this.layout_mulk = layout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View viewStore = LayoutInflater.from(parent.getContext())
                .inflate(layout_mulk, parent, false);
        return new AyatViewHolder_mulk(viewStore);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates AyatViewHolder_mulk.
        AyatViewHolderBinder_mulk((AyatViewHolder_mulk) holder, position);

    }

    @Override
    public int getItemCount() {
        return dataSetArrayList_mulk.size();
    }


    private void AyatViewHolderBinder_mulk(AyatViewHolder_mulk holder, int position) {

        ayatModel_mulk ayat = (ayatModel_mulk) dataSetArrayList_mulk.get(position);

        holder.arabic_tv.setText(ayat.getAyat().replace("-", ""));


        // Visibility is set in both branches because holders are recycled, so a row hidden for an
        // earlier item must be made visible again.
        if (!language.hideUrdu_mulk) {
            holder.urdu_tv.setVisibility(View.VISIBLE);
            holder.urdu_tv.setText(ayat.getUrdu_trans());

        } else if (language.hideUrdu_mulk) {
            holder.urdu_tv.setVisibility(View.GONE);
        }

        if (!language.hideEnglish_mulk) {
            holder.english_tv.setVisibility(View.VISIBLE);
            holder.english_tv.setText(ayat.getEnglish_trans());
        } else if (language.hideEnglish_mulk) {
            holder.english_tv.setVisibility(View.GONE);
        }

        // Both branches set a colour so that a recycled row never keeps the yellow of an item
        // bound to it earlier.
        if (ayat.isColor()) {
            holder.ayat_container.setBackgroundColor(context.getResources().getColor(R.color.yellow));

        } else {
            holder.ayat_container.setBackgroundColor(context.getResources().getColor(R.color.light_butter_scotch));
        }
    }


    public class AyatViewHolder_mulk extends RecyclerView.ViewHolder {
        TextView arabic_tv;
        TextView urdu_tv;
        TextView english_tv;
        ConstraintLayout ayat_container;


        public AyatViewHolder_mulk(@NonNull View itemView) {
            super(itemView);

            arabic_tv = itemView.findViewById(R.id.arabic_tv);
            urdu_tv = itemView.findViewById(R.id.urdu_tv);
            english_tv = itemView.findViewById(R.id.english_tv);
            ayat_container = itemView.findViewById(R.id.ayat_container);
        }
    }
}
