/*
 * Shows the array handed in by the caller, one row per file, keeping the same reference, so a
 * position in this adapter is also an index into the caller's array. Each row is inflated from
 * items_file_view and filled with the file's name and its length formatted by Utils.getFileSize.
 * Taps are reported to the FileListClickInterface.
 */
package com.video.fbdownload.facevideodownloader.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.interfaces.FileListClickInterface;
import com.video.fbdownload.facevideodownloader.util.Utils;

import java.io.File;

/** Rows of downloaded files, each with its name and size; a tap reports the row's position. */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private final File[] files;
    private final FileListClickInterface fileListClickInterface;

    public FileListAdapter(File[] files, FileListClickInterface fileListClickInterface) {
        this.files = files;
        this.fileListClickInterface = fileListClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_file_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvFileName.setText(files[position].getName());
        holder.tvFileSize.setText(Utils.getFileSize(files[position].length()));
        // The position is read when the tap happens, not captured at bind time, because holders
        // are reused. RecyclerView answers NO_POSITION (-1) when the row no longer stands for an
        // item.
        holder.itemView.setOnClickListener(v -> fileListClickInterface.getPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFileName;
        final TextView tvFileSize;

        ViewHolder(View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvFileSize = itemView.findViewById(R.id.tvFileSize);
        }
    }
}
