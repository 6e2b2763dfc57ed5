/*
 * Supplies full-screen pages of saved images to a ViewPager, taking its list from
 * ImageSaved_Fragment.statusImages when it is built. Each page inflates wup_pager_item, loads the
 * entry's file with Glide, adds itself to the container and is returned as the page key, and
 * destroyItem removes that same view.
 */
package com.example.newstatussaver.Status_Saver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.newstatussaver.R;

import java.io.File;
import java.util.ArrayList;

public final class Wup_saveImgAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<Wup_str> imageList;
    public Wup_saveImgAdapter(Context context ) {
        this.context = context;
        // Assigns a reference to the fragment's list rather than a copy, so getCount and
        // instantiateItem see later changes to that list.
        imageList= ImageSaved_Fragment.statusImages;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);



    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches a
        // page to its view; the cast expects the root of wup_pager_item to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = inflater.inflate(R.layout.wup_pager_item, container, false);

        ImageView image_view = itemView.findViewById(R.id.getimageview);
        String path = imageList.get(position).path;

        // CENTER_INSIDE scales images larger than the page down to fit and leaves smaller ones at
        // their own size.
        image_view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(context).load(new File(path)).into(image_view);
        container.addView(itemView);



        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

}
