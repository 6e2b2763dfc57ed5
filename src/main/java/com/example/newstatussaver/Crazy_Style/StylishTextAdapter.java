/*
 * Shows one row per font entry, each rendering the current input text in a different letter style,
 * with buttons to share it, send it to the com.whatsapp package or copy it. onBindViewHolder
 * builds each row's string with styleMaker from the lowercased text and DataConstants.nameStyle at
 * the row's position, while the row count comes from font. setName swaps the text and rebinds
 * every row, and the buttons read the row's displayed text at click time, so they act on what the
 * row currently shows.
 */
package com.example.newstatussaver.Crazy_Style;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;

public class StylishTextAdapter extends RecyclerView.Adapter<StylishTextAdapter.MyViewHolder> {
    public Activity context;
    public String[][] font;
    public String text;


    /**
     * Maps each character c in 'a'..'z' to style[c - 'a'] and copies every other character
     * unchanged; e.g. 'c' gives index 2 and becomes style[2], while '5' or a space pass through as
     * they are. The style array needs 26 entries whenever the text holds letters.
     */
    private String styleMaker(char[] chars, String[] style) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] - 'a' < 0 || chars[i] - 'a' > 25) {
                buffer.append(chars[i]);
            } else {
                buffer.append(style[chars[i] - 'a']);
            }
        }
        return buffer.toString();
    }

    public StylishTextAdapter(Activity activity, String[][] nameStyle, String[] data, String inputText) {
        this.context = activity;
        this.font = nameStyle;
        this.text = inputText;
    }

    @Override
    public int getItemCount() {
        return this.font.length;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Lowercasing first means 'A' is replaced too, by style[0], the same as 'a'.
        holder.textView.setText(styleMaker(text.toLowerCase().toCharArray(), DataConstants.nameStyle[position]));

        holder.share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DataConstants.shareAll((FancyTextActivity) context, holder.textView.getText().toString());
            }
        });

        holder.whatsappshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // setPackage limits the share to com.whatsapp; if that app is absent,
                    // startActivity throws and the catch shows the not-installed message instead.
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");

                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, holder.textView.getText().toString());
                    context.startActivity(whatsappIntent);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Copies the row's displayed text, so the clipboard gets the styled string rather than the
        // raw input.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(holder.textView.getText());
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fancytext_listitem, parent, false));
    }

    /**
     * Replaces the input and calls notifyDataSetChanged, so every visible row is rebuilt from the
     * new text.
     */
    public void setName(String inputText) {
        this.text = inputText;
        System.out.println("new text=" + inputText);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView whatsappshare;
        public ImageView share;
        public ImageView copy;
        public LinearLayout shareLayout;
        public TextView textView;

        public MyViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.txSender);

            this.whatsappshare = view.findViewById(R.id.iv_whatsapp);
            this.share = view.findViewById(R.id.iv_share);
            this.copy = view.findViewById(R.id.iv_copy);

            this.shareLayout = view.findViewById(R.id.sharelayout);

        }
    }
}
