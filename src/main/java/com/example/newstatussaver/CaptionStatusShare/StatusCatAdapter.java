/*
 * Drives the horizontal strip of caption categories: each row shows a name, an icon and a coloured
 * circle chosen by position. Tapping a row maps its position to a string array resource, loads
 * that array, and installs a new CaptionAdapter on Caption_Activity's static listView. That
 * activity must therefore have set listView before any tap. row_index remembers the tapped
 * position, and notifyDataSetChanged rebinds every row so only that row's name is drawn green.
 */
package com.example.newstatussaver.CaptionStatusShare;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;

/**
 * "The adapter provides access to the items in your data set,"
 * hold references to our image resourc ids and text.
 * grab the resources and assign them to our holder
 */
public final class StatusCatAdapter extends RecyclerView.Adapter<StatusCatAdapter.StatusCatHolder> {

    /**
     * Sets the item count; imgCat and the position-to-array mapping in the click handler both
     * follow this order.
     */
    public String[] categoryNames = {"Best", "Clevar", "Cool", "Cute", "Fitness", "Funny", "Life", "Love",
            "Motivation", "Sad", "Savage", "Selfie", "Song"};

    public Context context;
    /**
     * Holders call this in their constructor listener, but onBindViewHolder later replaces each
     * row's click listener, so after binding taps go to the bind handler.
     */
    public ItemClickListener clickListener;
    /**
     * Null until the first tap sets it.
     */
    public Resources resources = null;
    public String[] strResourceArray;
    /**
     * Scratch value rewritten on every tap: first the position, then the resource id.
     */
    public int pos;

    /**
     * Starts at 0, so "Best" is highlighted before any tap, matching the activity's initial list.
     */
    public int row_index;

    public class StatusCatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtCatName;
        public ImageView imgCat;
        public RelativeLayout iconBGRel;

        public StatusCatHolder(View v) {
            super(v);
            // onBindViewHolder replaces this listener when the row is bound.
            itemView.setOnClickListener(this);

            txtCatName = v.findViewById(R.id.txtCatName);

            imgCat = v.findViewById(R.id.imgCat);
            iconBGRel = v.findViewById(R.id.iconBGRel);
        }

        @Override
        public void onClick(View view) {
            clickListener.onClick(view, getPosition());
        }
    }

    /**
     * Constructor to get context
     *
     * @param context
     */

    public StatusCatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always 13, from categoryNames; imgCat and the colour and array mappings all cover
        // positions 0 to 12.
        return categoryNames.length;
    }

    /**
     * Same order and length as categoryNames; a shorter array makes binding throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] imgCat = new int[]{R.drawable.ic_best, R.drawable.ic_cleaver, R.drawable.ic_cool, R.drawable.ic_cute,
            R.drawable.ic_fitness, R.drawable.ic_funny, R.drawable.ic_life, R.drawable.ic_love,
            R.drawable.ic_motivation, R.drawable.ic_sad, R.drawable.ic_savage, R.drawable.ic_selfie, R.drawable.ic_music,};

    @Override
    public void onBindViewHolder(@NonNull final StatusCatHolder holder, final int position) {
        holder.txtCatName.setText(categoryNames[position]);
        holder.imgCat.setImageResource(imgCat[position]);

        // Each position from 0 to 12 gets exactly one background below: pink for 0, 7, 10 and 12,
        // yellow for 1, 2 and 9, blue for 3, 4 and 6, green for 5, 8 and 11. A recycled row
        // therefore never keeps a previous colour.
        if (position == 0) {
            holder.iconBGRel.setBackgroundResource(R.drawable.pink_circle);
        }

        if (position == 7){
            holder.iconBGRel.setBackgroundResource(R.drawable.pink_circle);
        }

        if (position == 10 ){
            holder.iconBGRel.setBackgroundResource(R.drawable.pink_circle);
        }

        if (position == 12 ){
            holder.iconBGRel.setBackgroundResource(R.drawable.pink_circle);
        }

        if (position == 1){
            holder.iconBGRel.setBackgroundResource(R.drawable.yellow_circle);
        }
        if (position == 2) {
            holder.iconBGRel.setBackgroundResource(R.drawable.yellow_circle);
        }
        if (position == 9) {
            holder.iconBGRel.setBackgroundResource(R.drawable.yellow_circle);
        }

        if (position == 3) {
            holder.iconBGRel.setBackgroundResource(R.drawable.blue_circle);
        }
        if (position == 4) {
            holder.iconBGRel.setBackgroundResource(R.drawable.blue_circle);
        }
        if (position == 6) {
            holder.iconBGRel.setBackgroundResource(R.drawable.blue_circle);
        }

        if (position == 5) {
            holder.iconBGRel.setBackgroundResource(R.drawable.green_circle);
        }
        if (position == 8) {
            holder.iconBGRel.setBackgroundResource(R.drawable.green_circle);
        }
        if (position == 11) {
            holder.iconBGRel.setBackgroundResource(R.drawable.green_circle);
        }


        // Replaces the holder's own listener; position here is the value captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // pos first holds the tapped position, then the matching string array resource id
                pos = position;

                // For example, a tap on position 4 sets pos to R.array.s_fitness, and those
                // strings become the new list.
                if (pos == 0){

                    resources = context.getResources();
                    pos = R.array.s_best;
                }
                else if (pos == 1) {

                    resources = context.getResources();
                    pos = R.array.s_clever;
                }
                else if (pos == 2) {

                    resources = context.getResources();
                    pos = R.array.s_cool;
                }
                else if (pos == 3) {

                    resources = context.getResources();
                    pos = R.array.s_cute;
                }
                else if (pos == 4) {

                    resources = context.getResources();
                    pos = R.array.s_fitness;
                }
                else if (pos == 5) {

                    resources = context.getResources();
                    pos = R.array.s_funny;
                }
                else if (pos == 6) {

                    resources = context.getResources();
                    pos = R.array.s_life;
                }
                else if (pos == 7) {

                    resources = context.getResources();
                    pos = R.array.s_love;
                }
                else if (pos == 8) {

                    resources = context.getResources();
                    pos = R.array.s_motivation;
                }
                else if (pos == 9) {

                    resources = context.getResources();
                    pos = R.array.s_sad;
                }
                else if (pos == 10) {

                    resources = context.getResources();
                    pos = R.array.s_savage;
                }
                else if (pos == 11) {

                    resources = context.getResources();
                    pos = R.array.s_selfie;
                }
                else if (pos == 12) {

                    resources = context.getResources();
                    pos = R.array.s_song;
                }

                // position is always 0 to 12 because getItemCount returns 13, so one branch above
                // has always set resources and pos.
                strResourceArray = resources.getStringArray(pos);
                // A new CaptionAdapter is built on each tap from the freshly loaded array.
                Caption_Activity.listView.setAdapter(new CaptionAdapter(context, strResourceArray));

              row_index= position;
                // Rebinds all rows so the previous selection turns black and the new one green.
                notifyDataSetChanged();

            }
        });


        // Both branches set a colour, so a recycled row never keeps the previous highlight.
        if(row_index==position){
            holder.txtCatName.setTextColor(Color.parseColor("#15C15F"));
        }
        else
        {
            holder.txtCatName.setTextColor(Color.parseColor("#000000"));
        }

    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public StatusCatAdapter.StatusCatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the row's layout parameters are
        // resolved for the strip.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.caption_status_item, parent, false);
        return new StatusCatHolder(view);
    }
}
