/*
 * Shows each caption string as a list row with three buttons: copy the text to the clipboard, send
 * it to one fixed messaging app, or offer it to any app that accepts shared plain text. getView
 * builds every row from the array given to the constructor. Each button's listener reads the
 * caption at the position captured when its row was built. When no app can receive the text, the
 * tap ends in a short toast instead of an exception.
 */
package com.example.newstatussaver.CaptionStatusShare;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newstatussaver.R;

import java.util.Objects;

public final class  CaptionAdapter extends BaseAdapter {
    public Context context;
    /**
     * Captions in display order; the row count is its length and every row's buttons index into
     * it.
     */
    public String[] strArray;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    public LayoutInflater layInflater;

    public CaptionAdapter(Context context, String[] strings) {
        this.context = context;
        layInflater = LayoutInflater.from(context);
        strArray = strings;
    }

    @Override
    public final int getCount() {
        return strArray.length;
    }

    @Override
    public final Object getItem(int arg) {
        // Returns the position itself, boxed, not the caption string; callers wanting the text
        // must index strArray.
        return arg;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call; the recycled view passed in is overwritten, not
        // reused. With a null parent, the layout parameters on the row's root are not applied.
        view = layInflater.inflate(R.layout.caption_listview_item, null);

        TextView txSender = view.findViewById(R.id.txSender);
        txSender.setText(strArray[position]);

        ImageView btnWhatsApp = view.findViewById(R.id.wup_button);
        ImageView btnShare = view.findViewById(R.id.share_button);


        ImageView btnCopy = view.findViewById(R.id.copy_button);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant", "RestrictedApi"})
            public final void onClick(View v) {

                // position is the one captured when this row was built, so a tap copies that row's
                // caption.
                String text = strArray[position];
                // requireNonNull fails here rather than at setPrimaryClip.
                ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(context.getSystemService(Context.CLIPBOARD_SERVICE));
                // "Copied Text" is only the clip's label; the caption itself is the clip's
                // content.
                ClipData clip = ClipData.newPlainText("Copied Text", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        btnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = strArray[position];
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                // The context may be an application context rather than an activity, and starting
                // an activity from one requires this flag.
                whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                whatsappIntent.setType("text/plain");
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that package is absent, which the catch below
                // turns into a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    context.startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(context, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String shareBody = strArray[position];
                // No package is set and no chooser is wrapped, so the system resolves among all
                // apps accepting text/plain.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                try {
                    context.startActivity(shareIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(context, "Some problems", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;

    }

}
