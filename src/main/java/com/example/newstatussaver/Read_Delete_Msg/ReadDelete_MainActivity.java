/*
 * Shows notifications stored as a JSON list in private SharedPreferences in a RecyclerView through
 * ListAdapter, and lets the user turn a stored service flag on or off with a switch. onCreate
 * wires the views, loads the list, starts NotificationService and restores the switch from the
 * flag, and onResume rereads the JSON into the existing adapter. A "Sender" extra in the launching
 * intent, the toolbar search box and the back key all act through the adapter's filter, with the
 * filtered field marking an active sender filter. The switch can only be turned on once this
 * package appears in the system's enabled notification listener setting.
 */
package com.example.newstatussaver.Read_Delete_Msg;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.newstatussaver.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReadDelete_MainActivity extends AppCompatActivity {

    public static final String TAG = "ReadDelete_MainActivity";
    public Context context;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextView info;
    public TextView statustxt;
    public TextView txtStatus;
    public Switch aswitch;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True while the list shows only the launch sender's messages; back then clears that filter
     * instead of leaving, and onResume applies it again.
     */
    public boolean filtered = false;
    public Gson gson;
    public ArrayList<Notification> notifications;
    public SharedPreferences sharedPreferences;
    public boolean show = true;
    public boolean switch_clicked = false;

    @Override
    public void onBackPressed() {
        try {
            // Back first undoes a sender filter, then closes an open search box, and only after
            // both leaves the screen; each press does one of these steps.
            if (filtered) {
                adapter.getFilter().filter("");
                filtered = false;
            } else if (!searchView.isIconified()) {
                searchView.setIconified(true);
                return;
            } else super.onBackPressed();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_delete_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Read Deleted Chat");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable d = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(d);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        context = getApplicationContext();

        aswitch = findViewById(R.id.service_switch);
        statustxt = findViewById(R.id.statustxt);
        txtStatus = findViewById(R.id.txtStatus);
        recyclerView = findViewById(R.id.recyclerview);
        info = findViewById(R.id.info);
        searchView = findViewById(R.id.action_search);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);

        gson = new Gson();
        notifications = new ArrayList<Notification>();

        // The stored notification list and the service flag written by the switch both live in
        // this one private preferences file.
        sharedPreferences = getSharedPreferences(Constants.DATA_FILE_NAME, MODE_PRIVATE);

        //setting up views
        loadMessages();

        //starting the notification service
        Intent intent = new Intent(this, NotificationService.class);
        // Started on every create, whatever the switch shows; the switch itself only stores a
        // flag.
        startService(intent);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rebuilds the adapter from preferences, so a filter set on the old adapter is not
                // carried over to the new one.
                loadMessages();
                // The spinner is stopped 200 ms after the reload rather than at once; loadMessages
                // itself runs synchronously.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 200);
            }
        });



        aswitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String packageName = getApplicationContext().getPackageName();
                final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");

                // The listener-access check runs only when the label reads STOPPED, that is when
                // the user is turning the switch on; if access is missing the switch is forced
                // back off and nothing is saved.
                if(statustxt.getText().equals(Constants.STOPPED)){
                    // A null setting means no listener is enabled at all, so it counts as missing
                    // access.
                    if (flat == null) {
                        askPermission();
                        aswitch.setChecked(false);
                        return;
                    } else {
                        // Plain substring test of this package name against the setting's text.
                        if (!flat.contains(packageName)) {
                            askPermission();
                            aswitch.setChecked(false);
                            return;
                        }
                    }
                }

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                SharedPreferences.Editor editor = sharedPreferences.edit();

                // A Switch toggles before its click listener runs, so checked here means the user
                // just turned it on: show RUNNING and store true; otherwise show STOPPED and store
                // false.
                if (aswitch.isChecked()) {
                    // Shows the autostart dialog only on the one manufacturer deviceCheck tests
                    // for; elsewhere it does nothing.
                    deviceCheck();
                    statustxt.setText(Constants.RUNNING);
                    statustxt.setTextColor(ContextCompat.getColor(context, R.color.chat_color));
                    editor.putBoolean(Constants.service_status, true);
                    info.setText(Constants.GREAT);
                } else {
                    statustxt.setText(Constants.STOPPED);
                    statustxt.setTextColor(ContextCompat.getColor(context, R.color.status_color));
                    editor.putBoolean(Constants.service_status, false);
                    info.setText(Constants.TURNON);
                }
                // The flag is written asynchronously by apply and then synchronously by commit.
                editor.apply();
                editor.commit();
            }
        });


        // Runs after the click listener is set, but setChecked does not fire onClick, so restoring
        // the state saves nothing.
        syncSwitchState();

        try {
            // The adapter already exists from loadMessages above, so the sender filter can be
            // applied here; a missing or empty "Sender" leaves the full list.
            Bundle extras = getIntent().getExtras();
            String nameFilter = null;
            if (extras != null) {
                nameFilter = extras.getString("Sender");
                if (nameFilter != null) {
                    if (!nameFilter.equals("")) {
                        adapter.getFilter().filter(nameFilter);
                        filtered = true;
                        Toast.makeText(context, "Showing messages from " + nameFilter, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Parses the stored JSON into Notification objects and also assigns the result to the
     * notifications field. Missing JSON gives an empty list, and JSON that parses to null (the
     * text null) is replaced by an empty list too, so callers can call size() without a null
     * check.
     */
    private ArrayList<Notification> getNotifications() {
        //setting notifications

        String json = sharedPreferences.getString(Constants.notification_id, null);
        notifications = new ArrayList<>();

        if (json != null) {
            Type type = new TypeToken<ArrayList<Notification>>() {
            }.getType();
            notifications = gson.fromJson(json, type);
        }
        if (notifications == null) notifications = new ArrayList<>();

        return notifications;
    }

    /**
     * Sets the label to STOPPED first, then switches the label, its color, the switch and the info
     * text to the running state only when the stored flag is true; a missing flag counts as false.
     */
    private void syncSwitchState() {

        statustxt.setText(Constants.STOPPED);
        statustxt.setTextColor(ContextCompat.getColor(context, R.color.status_color));


        if (sharedPreferences.getBoolean(Constants.service_status, false)) {
            statustxt.setText(Constants.RUNNING);
            statustxt.setTextColor(ContextCompat.getColor(context, R.color.chat_color));
            aswitch.setChecked(true);
            info.setText(Constants.GREAT);
        }

    }

    /**
     * The dialog has only an Allow button, which opens the system notification-access settings;
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context, not from this activity. Dismissing the dialog leaves access unchanged and the
     * switch off.
     */
    public void askPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReadDelete_MainActivity.this);
        builder.setTitle("Permission Needed");
        builder.setMessage(Constants.PERMISSION_REASON);
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch_clicked = true;
                getApplicationContext().startActivity(i);
            }
        });
        builder.show();
    }

    /**
     * Builds the autostart dialog on every call but shows it only when Build.MANUFACTURER matches
     * the tested name, ignoring case. Allow opens the vendor's autostart screen through an
     * explicit component; if that activity cannot be started, the exception is swallowed and the
     * toast is skipped.
     */
    public void deviceCheck() {
        String manufacturer = Build.MANUFACTURER;

        AlertDialog.Builder builder = new AlertDialog.Builder(ReadDelete_MainActivity.this);
        builder.setTitle("Xiaomi device detected");
        builder.setMessage(Constants.XIAOMI);
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    startActivity(intent);
                    Toast.makeText(context, "Turn on autostart for Antidelete from the list", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {//Xiaomi devices auto start permissions
            builder.show();
        }
    }

    /**
     * Rereads the stored list and replaces the adapter with a new, unfiltered one. The info text
     * is hidden when the list has items; an empty list leaves it as it was.
     */
    public void loadMessages() {

        notifications = getNotifications();

        if (notifications.size() > 0) {
            info.setVisibility(View.INVISIBLE);
        }


        adapter = new ListAdapter(notifications, context);

        //initiating recyclerview and its layout manager
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //setting adapter in recyclerView
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //setting up the searchview
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Replaces the view looked up in onCreate; from here on, back handling and filtering use
        // the menu's action view.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        MenuItem item = menu.findItem(R.id.action_search);
        // Opening search hides every other menu item and disables pull-to-refresh, so a refresh
        // cannot swap in a new, unfiltered adapter while a query is active.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemsVisibility(menu, item, false);
                searchView.requestFocus();
                swipeRefreshLayout.setEnabled(false);
            }
        });
        // Closing restores the items and refresh; returning false lets SearchView clear and
        // collapse itself as usual.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setItemsVisibility(menu, item, true);
                swipeRefreshLayout.setEnabled(true);
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke as well as on submit; returning false leaves the
                // default handling to SearchView.
                adapter.getFilter().filter(query);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.settingbtn) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        return false;
    }

    /**
     * Also runs right after onCreate. It rereads preferences so that notifications saved while the
     * screen was away reach the existing adapter, and filters them again by the launch sender.
     */
    @Override
    public void onResume() {
        super.onResume();
        notifications = getNotifications();
        if (notifications.size() > 0) {
            info.setVisibility(View.INVISIBLE);
        }
        // changeData keeps the same adapter instance rather than replacing it, as loadMessages
        // does.
        adapter.changeData(notifications);
        if (filtered) adapter.getFilter().filter(getIntent().getStringExtra("Sender"));
    }

    /**
     * Shows or hides every menu item except the given one, matched by reference, so the search box
     * can have the toolbar to itself while open.
     */
    public void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);
        }
    }

}
