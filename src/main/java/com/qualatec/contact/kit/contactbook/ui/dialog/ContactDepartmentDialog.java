/*
 * Bottom sheet listing a contact's department paths. The DATA_DEPARTMENT argument holds one JSON
 * string per path. initData parses each string into a list of department entities, joins their
 * names with " / " into one new entity, and hands the results to ContactDepartmentAdapter with a
 * title and a count. onCreateView inflates the layout, binds the views and builds the adapter
 * before calling initView and initData, because both use those fields. The back button dismisses
 * the sheet.
 */
package com.qualatec.contact.kit.contactbook.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.core.model.CustomFieldDepartmentEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.ContactDepartmentAdapter;
import com.qualatec.contact.kit.widget.InsertSpacesItemDecoration;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.google.common.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util.GsonUtils;
import app.util5.DensityUtils;

public class ContactDepartmentDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {
  /**
   * Replaced in initData by the joined entities; starts empty.
   */
  public ArrayList<CustomFieldDepartmentEntity> departments = new ArrayList<>();
  public ContactDepartmentAdapter adapter;

  public RecyclerView recyclerView;
  public View rootView;
  public TextView backButton;
  public TextView titleView;
  public TextView countView;

  private void initData() {
    // Requires arguments containing DATA_DEPARTMENT; a missing list or a string that parses to
    // null makes the loops below throw.
    ArrayList<String> jsonArr = getArguments().getStringArrayList("DATA_DEPARTMENT");
    ArrayList<CustomFieldDepartmentEntity> departments = new ArrayList<>();
    for (String item : jsonArr) {
      ArrayList

              <CustomFieldDepartmentEntity
              > entities = GsonUtils.fromJsonType(item, new TypeToken<ArrayList<CustomFieldDepartmentEntity>>() {
      }.getType());
      CustomFieldDepartmentEntity newEntity = new CustomFieldDepartmentEntity();
      StringBuilder deptName = new StringBuilder();
      // For example, entities named Sales then East become "Sales / East". An empty array gives an
      // empty name, and only the name is set on the new entity.
      for (CustomFieldDepartmentEntity entity : entities) {
        if (deptName.length() > 0) {
          deptName.append(" / ");
        }
        deptName.append(entity.getDeptName());
      }
      newEntity.setDeptName(deptName.toString());
      departments.add(newEntity);
    }
    this.departments = departments;
    adapter.setDepartments(departments);
    titleView.setText(R.string.beem_contact_kit_department_list_detail_text);
    // The count shown is the number of paths, not the number of departments inside them.
    String format = getString(
            R.string.beem_contact_kit_department_list_count, departments.size()
    );
    countView.setText(format);
  }

  private void initView() {
    backButton.setOnClickListener(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.back_btn) {
      // dismissAllowingStateLoss avoids an exception when the back button is tapped after state
      // has been saved. The click is tracked for every view, whether or not it is the back button.
      dismissAllowingStateLoss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    applyNavigationBarStyle();
    rootView = inflater.inflate(
        R.layout.beem_contact_kit_dialog_contact_department_bottom_sheet_content,
        container, false);
    recyclerView = rootView.findViewById(R.id.rv_contact_members);
    backButton = rootView.findViewById(R.id.back_btn);
    titleView = rootView.findViewById(R.id.tv_invite_title);
    countView = rootView.findViewById(R.id.tv_invite_title_department_count);
    LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManagerWrapper.VERTICAL, false);
    adapter = new ContactDepartmentAdapter(requireActivity());
    // Adds the 12dp vertical spacing decoration only when the RecyclerView has none, so it is
    // never applied twice.
    if (recyclerView.getItemDecorationCount() == 0) {
      InsertSpacesItemDecoration insertSpacesItemDecoration = new InsertSpacesItemDecoration(DensityUtils.dp2px(12), RecyclerView.VERTICAL);
      recyclerView.addItemDecoration(insertSpacesItemDecoration);
    }
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);
    initView();
    initData();
    return rootView;
  }
}
