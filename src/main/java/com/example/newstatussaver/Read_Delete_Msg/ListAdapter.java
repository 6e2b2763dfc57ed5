package com.example.newstatussaver.Read_Delete_Msg;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Lists stored messages newest first and filters them by a case-insensitive substring of title or
 * message.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> implements Filterable {
    public ArrayList<Notification> arrayList;
    public ArrayList<Notification> arrayListFiltered;
    public ArrayList<Notification> backup;
    public final Context context;

    /**
     * backup and arrayList are the same list object. Reversing it in place turns the oldest-first
     * stored order into newest first, and the caller's list is reversed too.
     */
    public void changeData(ArrayList<Notification> notifications) {
        this.backup = notifications;
        this.arrayList = notifications;
        Collections.reverse(this.backup);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final View itemv;
        public final TextView message;
        public final TextView sender;
        public final ImageView senderImg;
        public final TextView time;
        public final TextView txtChar;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemv = itemView;
            this.sender = itemView.findViewById(R.id.sender);
            this.message = itemView.findViewById(R.id.message);
            this.time = itemView.findViewById(R.id.time);
            this.txtChar = itemView.findViewById(R.id.txtChar);
            this.senderImg = itemView.findViewById(R.id.senderImg);
        }
    }

    /**
     * A null list becomes empty, so getItemCount and filtering never see null.
     */
    public ListAdapter(ArrayList<Notification> arrayList, Context context) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.backup = arrayList;
        this.arrayList = arrayList;
        this.context = context;
        // Same in-place reversal as changeData. Calling it twice on one list restores oldest-first
        // order.
        Collections.reverse(this.backup);
    }

    public Filter getFilter() {
        return new Filter() {
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query brings back the full reversed list kept in backup.
                if (charString.isEmpty()) {
                    ListAdapter.this.arrayListFiltered = ListAdapter.this.backup;
                } else {
                    ArrayList<Notification> filteredList = new ArrayList<>();
                    Iterator<Notification> it = ListAdapter.this.backup.iterator();
                    while (it.hasNext()) {
                        Notification row = it.next();
                        if (row.title.toLowerCase().contains(charString.toLowerCase()) || row.message.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    ListAdapter.this.arrayListFiltered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = ListAdapter.this.arrayListFiltered;
                return filterResults;
            }

            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only arrayList is replaced. backup stays whole for a later empty query.
                ListAdapter.this.arrayList = (ArrayList) filterResults.values;
                ListAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.read_delete_msg_layout, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final String pkg = this.arrayList.get(position).pkg;
        final String msg = this.arrayList.get(position).message;
        final String title = this.arrayList.get(position).title;
        final String time = this.arrayList.get(position).time;
        myViewHolder.sender.setText(title);
        myViewHolder.message.setText(msg);
        myViewHolder.time.setText(time);
        try {
            // An empty title throws StringIndexOutOfBoundsException and a null title throws
            // NullPointerException. Both show "#" instead of an initial.
            myViewHolder.txtChar.setText(title.substring(0, 1));
        } catch (Exception e) {
            myViewHolder.txtChar.setText("#");
        }
        myViewHolder.itemv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ListAdapter.this.context, MessageActivity.class);
                // Needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.rec_id, pkg);
                // The package goes under rec_id. Title uses the literal "title" key, which
                // MessageActivity must read with the same spelling.
                intent.putExtra("title", title);
                intent.putExtra(Constants.text_id, msg);
                intent.putExtra(Constants.time_id, time);
                ListAdapter.this.context.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        if (this.arrayList == null) {
            return 0;
        }
        return this.arrayList.size();
    }
}
