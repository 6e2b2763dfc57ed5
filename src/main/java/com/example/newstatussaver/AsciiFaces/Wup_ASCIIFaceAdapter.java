/*
 * Turns an array of face strings into rows of item_asciiface, one row per array entry. Each row
 * shows its string and has three image buttons that act on that same string. One sends it as plain
 * text to a single named package through a chooser, one offers it to any app that handles text
 * ACTION_SEND, and one puts it on the system clipboard and confirms with a toast. The context
 * passed in is used for starting activities, showing toasts and getting the clipboard service.
 */
package com.example.newstatussaver.AsciiFaces;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;

import java.util.Objects;

public final class Wup_ASCIIFaceAdapter extends RecyclerView.Adapter<Wup_ASCIIFaceAdapter.otherViewHolder> {
    public Context context;
    /**
     * Holds the caller's array reference directly. Its length sets the row count, and each index
     * is read again when a button is clicked.
     */
    public String[] faces;

    public Wup_ASCIIFaceAdapter(Context mContext, String[] str) {
        this.context = mContext;
        this.faces = str;
    }

    @NonNull
    @Override
    public Wup_ASCIIFaceAdapter.otherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be generated from it.
        return new Wup_ASCIIFaceAdapter.otherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asciiface, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final otherViewHolder holder, final int position) {
        // Listeners are set again on every bind, replacing those left by the row's previous item.
        // Each listener reads faces at the position captured at bind time.
        holder.txtFaces.setText(this.faces[position]);
        holder.imgWup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String name = faces[position];
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // setPackage restricts the send to one app. Any exception from startActivity
                    // is caught and shown as the wupnotinstalled message instead.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, name);
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                } catch (Exception e) {
                    Toast.makeText(context, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }

            }
        });
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String str = faces[position];
                // No package or chooser is set here, so the system picks the target.
                // ActivityNotFoundException, thrown when nothing handles text/plain, becomes a
                // short toast.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, str);
                try {
                    context.startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Some problems", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String label = faces[position];
                // requireNonNull throws immediately if the service is unavailable, rather than
                // failing later on myClip.
                ClipboardManager myClip = (ClipboardManager) Objects.requireNonNull(context.getSystemService(Context.CLIPBOARD_SERVICE));
                // "Copied Text" is only the clip's label. The face string is its content.
                ClipData myClipData = ClipData.newPlainText("Copied Text", label);
                myClip.setPrimaryClip(myClipData);
                Toast.makeText(context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per array entry, so an array of 24 strings gives 24 rows.
        return this.faces.length;
    }

    /**
     * Looks up the text and the three buttons once per inflated row, so binding does not search
     * the view tree again.
     */
    public class otherViewHolder extends RecyclerView.ViewHolder {
        public TextView txtFaces;
        public ImageView imgWup, copy, imgShare;


        public otherViewHolder(View view) {
            super(view);
            this.txtFaces = view.findViewById(R.id.txt);
            this.imgWup = view.findViewById(R.id.whats);
            this.imgShare = view.findViewById(R.id.share);
            this.copy = view.findViewById(R.id.copy);
        }
    }
}
