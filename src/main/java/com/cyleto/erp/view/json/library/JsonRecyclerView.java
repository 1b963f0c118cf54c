/*
 * Shows text one line per row in a vertical RecyclerView of monospaced TextViews. bindJson refills
 * the shared lines list, pretty-printing input that parses as a JSON object or array with a
 * two-space indent, and then tells the adapter to rebind. The adapter reads that same list for
 * both its count and its rows.
 */
package com.cyleto.erp.view.json.library;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把JSON字符串按层级缩进后逐行显示，不是JSON时原样显示
 */
public class JsonRecyclerView extends RecyclerView {
    /**
     * This is the adapter's backing data. Only bindJson changes it, and it always calls
     * notifyDataSetChanged afterwards.
     */
    private final List<String> lines = new ArrayList<>();

    public JsonRecyclerView(Context context) {
        this(context, null);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setTypeface(Typeface.MONOSPACE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(0xff253747);
                tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(lines.get(position));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
    }

    public void bindJson(String json) {
        lines.clear();
        // A null input shows a single empty row, since splitting an empty string yields one
        // element.
        String text = json == null ? "" : json;
        String trimmed = text.trim();
        try {
            // Only text starting with { or [ after trimming is reformatted; when parsing throws,
            // text keeps the original untrimmed input.
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // 不是合法的JSON，原样显示
        }
        // The text is split on \n alone, so a \r in the input stays at the end of its row.
        for (String line : text.split("\n")) {
            lines.add(line);
        }
        getAdapter().notifyDataSetChanged();
    }
}
