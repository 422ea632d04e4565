/*
 * Lists department names from a list of department entities, one text row per entry.
 * setDepartments replaces the whole list and redraws, and a null list shows no rows.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.core.model.CustomFieldDepartmentEntity;
import com.qualatec.contact.kit.R;

import java.util.ArrayList;
import java.util.List;

public class ContactDepartmentAdapter extends RecyclerView.Adapter<ContactDepartmentAdapter.DepartmentViewHolder> {

  public Context context;
  public List<CustomFieldDepartmentEntity> departments;

  public ContactDepartmentAdapter(Context context) {
    this.context = context;
    departments = new ArrayList<>();
  }

  /**
   * Binds only the name; position stays within departments because getItemCount reports its size.
   */
  @Override public void onBindViewHolder(@NonNull final DepartmentViewHolder holder, int position) {
    String deptName = departments.get(position).getDeptName();
    holder.nameView.setText(deptName);
  }

  @NonNull @Override
  public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.beem_contact_kit_item_contact_department, parent, false);
    return new DepartmentViewHolder(view);
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later edits to it appear after the next
   * notify.
   */
  public void setDepartments(List<CustomFieldDepartmentEntity> departments) {
    this.departments = departments;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    // A null list passed to setDepartments yields zero rows instead of failing.
    return departments == null ? 0 : departments.size();
  }

  public void setItemClickListener(DepartmentClickListener listener) {

  }

  public static class DepartmentViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;

    public DepartmentViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_department_name);
    }
  }

  public interface DepartmentClickListener {

  }
}
