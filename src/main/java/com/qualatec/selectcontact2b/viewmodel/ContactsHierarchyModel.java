/*
 * Backs a hierarchical contact picker. It loads sub-departments, department members, address-book
 * contacts and external contacts for an org code, wraps each item in a CDHDataEntity carrying a
 * numeric select state, and publishes the lists through LiveData. The breadcrumb path, a per-org
 * cache of posted lists, the external-contacts group entry and the member-full state are shared
 * between the loading, search and selection methods. The SelectContactListener decides each item's
 * state, and setSelectContactParam must run before any method that reads the params.
 * getExternalContact builds the external group entry and then calls getDepartmentData on the main
 * thread, where mergeData places the group entry between sub-departments and members.
 */
package com.qualatec.selectcontact2b.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import contacttask.Contact2BTask;

import contacttask.ExternalContactTask;

import listener.SelectContactListener;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.db.dbentity.DepartmentEntity;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;

import helper.SelectContactHelper;

import util.AppInfoHelper;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import contactbook.ContactBookTask;

import vx.e_2;

import wx.a;

public class ContactsHierarchyModel extends AndroidViewModel {
	private static final String TAG = "ContactsHierarchy_Model";
	/**
	 * Receives the single item whose state was changed by dealSelectedDataOnSearch, so the view
	 * can refresh just that row.
	 */
	private MediatorLiveData<CDHDataEntity<?>> mContactNotifyLiveData;
	private MediatorLiveData<ArrayList<CDHDataEntity<?>>>
			mDepartmentDataListLiveData;
	private MediatorLiveData<ArrayList<ContactHierarchyEntity>>
			mContactHierarchyLiveData;
	private MediatorLiveData<ArrayList<CDHDataEntity<?>>> mSearchResultLiveData;
	/**
	 * Written by getExternalContact on a background thread and read by mergeData and
	 * getExternalContactList, hence volatile; it holds both the group count and the lazily filled
	 * external contact list.
	 */
	private volatile CDHDataEntity<ExternalContactInfo> mExternalEntity;
	private ContactBookTask mContactBookTask;
	private Contact2BTask mContactTask2B;
	private ExternalContactTask mExternalContactTask;
	private a mCompositeDisposable;
	private SelectContactListener mSelectContactListener;
	/**
	 * Breadcrumb path shown above the list; the last entry is the department currently displayed.
	 */
	private ArrayList<ContactHierarchyEntity> mContactHierarchyList;
	/**
	 * Cache of the list last posted for each org code; getDepartmentData serves hits from here
	 * instead of querying again, and onMemberFull reapplies state to the cached entry.
	 */
	private ConcurrentHashMap<String, ArrayList<CDHDataEntity<?>>>
			mDepartmentsDataMap;

	// department id -> all members of that department
	private ArrayMap<String, ArrayList<DepartmentMemberListInfoEntity>>
			mDepAllMembersMap;
	private MutableLiveData<CDHDataEntity<?>> mInitMembersLiveData;
	private MutableLiveData<Boolean> mLoadingLiveData;
	private SelectContactsParams mSelectContactsParams;
	/**
	 * Org codes touched by a selection made in search results; a cache hit for such an org
	 * recomputes select states before display, and the mark is then removed.
	 */
	private ConcurrentHashMap<String, Integer> mSearchDepartmentRecordMap;
	/**
	 * Only ever set to true by setSelectContactParam; when true, every cache hit recomputes select
	 * states.
	 */
	private boolean mFromVoip = false;
	/**
	 * Zero means the candidate list is not full; any other value is passed to the
	 * SelectContactHelper full-state methods for unselected items.
	 */
	private int mMemberFullSate = 0;

	public ContactsHierarchyModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Appends one breadcrumb and posts the path. isSingleDepartment clears an existing path first,
	 * so the new entry becomes the only one.
	 */
	private void addHierarchyData(String orgCode, String orgName,
			boolean isSingleDepartment) {
		if (mContactHierarchyList == null) {
			mContactHierarchyList = new ArrayList<>();
		} else {
			if (isSingleDepartment) {
				mContactHierarchyList.clear();
			}
		}
		// Re-entering the department already at the end is a no-op: with path [A, B] and orgCode B
		// nothing is added and nothing is posted.
		if (mContactHierarchyList.size() > 0) {
			String code = mContactHierarchyList.get(mContactHierarchyList.size() - 1).getCode();
			if (code.equals(orgCode)) {
				return;
			}
		}
		ContactHierarchyEntity entity =
				new ContactHierarchyEntity(orgCode, orgName, "");
		mContactHierarchyList.add(entity);
		getContactHierarchyLiveData().postValue(mContactHierarchyList);

	}

	/**
	 * Shallow copy that never throws. If the copy constructor fails, the failure is logged, and
	 * only an IndexOutOfBoundsException gets a second attempt via addAll into a list presized at
	 * 1.5 times the size (10 entries give capacity 15). Any other failure, or a failed retry,
	 * yields an empty list.
	 */
	@NonNull
	private ArrayList<CDHDataEntity<?>> copyCurrentContacts(List<CDHDataEntity<?>> currentContacts) {
		ArrayList<CDHDataEntity<?>> contactsTemp;
		try {
			contactsTemp = new ArrayList<>(currentContacts);
		} catch (Exception e) {
			UmbrellaLog.d(1, LogTag.COMMON_E + "_Contact", "ver|className|methodName|dec",
					AppInfoHelper.getVersionName(), ContactsHierarchyModel.class.getSimpleName(),
					"searchContact", "First error :" + e.getMessage());
			if (e instanceof IndexOutOfBoundsException) {
				try {
					contactsTemp =
							new ArrayList<>(
									(int) (currentContacts.size() * 1.5));
					contactsTemp.addAll(currentContacts);
				} catch (Exception ex) {
					contactsTemp = new ArrayList<>(0);
					UmbrellaLog.d(1, LogTag.COMMON_E + "_Contact", "ver|className|methodName|dec",
							AppInfoHelper.getVersionName(), ContactsHierarchyModel.class.getSimpleName(),
							"searchContact", "Second error :" + ex.getMessage());
				}
			} else {
				contactsTemp = new ArrayList<>(0);
			}
		}
		return contactsTemp;
	}

	/**
	 * Case-insensitive substring match on each item's display name: the local name if it is
	 * non-empty, otherwise the user name or name. Items with both names empty never match.
	 * Department and external-group items are skipped. An empty keyword matches every item that
	 * has a name.
	 */
	private ArrayList<CDHDataEntity<?>> dealSearch(String keyword,
			List<CDHDataEntity<?>> currentLocalContacts) {
		// Both sides use Locale.ROOT, so the match does not change with the device language.
		keyword = keyword.toLowerCase(Locale.ROOT);

		ArrayList<CDHDataEntity<?>> targetDataList = new ArrayList<>();

		for (CDHDataEntity<?> dataEntity : currentLocalContacts) {
			int type = dataEntity.getType();

			if (type == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
				DepartmentMemberListInfoEntity memberListInfoEntity =
						(DepartmentMemberListInfoEntity) dataEntity.getEntity();
				String userName = memberListInfoEntity.getLocalName();

				if (TextUtils.isEmpty(userName)) {
					userName = memberListInfoEntity.getUserName();
				}

				if (!TextUtils.isEmpty(userName)) {
					if (userName.toLowerCase(Locale.ROOT).contains(keyword)) {
						targetDataList.add(dataEntity);
					}
				}
			} else if (type == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
				ContactBookUserInfo privateContactEntity =
						(ContactBookUserInfo) dataEntity.getEntity();

				String userName = privateContactEntity.getLocalName();

				if (TextUtils.isEmpty(userName)) {
					userName = privateContactEntity.getName();
				}

				if (!TextUtils.isEmpty(userName)) {
					if (userName.toLowerCase(Locale.ROOT).contains(keyword)) {
						targetDataList.add(dataEntity);
					}
				}
			} else if (type == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
				ExternalContactInfoEntity externalContactEntity =
						(ExternalContactInfoEntity) dataEntity.getEntity();

				String userName = externalContactEntity.getLocalName();

				if (TextUtils.isEmpty(userName)) {
					userName = externalContactEntity.getName();
				}

				if (!TextUtils.isEmpty(userName)) {
					if (userName.toLowerCase(Locale.ROOT).contains(keyword)) {
						targetDataList.add(dataEntity);
					}
				}
			}
		}

		return targetDataList;
	}

	private a getCompositeDisposable() {
		if (mCompositeDisposable == null) {
			mCompositeDisposable = new a();
		}
		return mCompositeDisposable;
	}

	/**
	 * The task helpers are created on first use with the Application and reused afterwards.
	 */
	private ContactBookTask getContactBookTask() {
		if (mContactBookTask == null) {
			mContactBookTask = new ContactBookTask(getApplication());
		}
		return mContactBookTask;
	}

	private Contact2BTask getContactTask2B() {
		if (mContactTask2B == null) {
			mContactTask2B = new Contact2BTask(getApplication());
		}
		return mContactTask2B;
	}

	private ExternalContactTask getExternalContactTask() {
		if (mExternalContactTask == null) {
			mExternalContactTask = new ExternalContactTask(getApplication());
		}
		return mExternalContactTask;
	}

	/**
	 * Loads address-book contacts for the default org, sorts them by first char, converts them
	 * with their select states, caches the result under departmentId and posts it.
	 */
	private void getPrivateContacts(String departmentId) {
		List<ContactBookUserInfo> contactBookUserInfos =
				getContactBookTask().queryContactBookUsers();

		if (contactBookUserInfos != null
				&& contactBookUserInfos.size() != 0) {

			Collections.sort(contactBookUserInfos,
					(o1, o2) -> {
						// Entries whose first char is "#" sort after all others. Entries with a
						// null first char are placed after all others except "#".
						boolean o1Hash = "#".equals(o1.getFirstChar());
						boolean o2Hash = "#".equals(o2.getFirstChar());
						// Boolean.compare orders false before true, so the flagged entry goes
						// last; two "#" entries compare equal.
						if (o1Hash || o2Hash) {
							return Boolean.compare(o1Hash, o2Hash);
						} else if (o1.getFirstChar() == null || o2.getFirstChar() == null) {
							return Boolean.compare(o1.getFirstChar() == null, o2.getFirstChar() == null);
						} else {
							return SelectContactHelper.compareFirstChar(o1.getFirstChar(), o2.getFirstChar());
						}
					});

			ArrayList<CDHDataEntity<?>> cdhDataEntities =
					transformPrivateContacts(contactBookUserInfos);

			if (mDepartmentsDataMap == null) {
				mDepartmentsDataMap = new ConcurrentHashMap<>(8);
			}

			mDepartmentsDataMap.put(departmentId, cdhDataEntities);

			getDepartmentDataListLiveData().postValue(cdhDataEntities);

		} else {
			// Nothing is cached for an empty result, so the next getDepartmentData for this org
			// queries again.
			getDepartmentDataListLiveData().postValue(new ArrayList<>(0));
		}
	}

	private ConcurrentHashMap<String, Integer> getSearchDepartmentRecordMap() {
		if (mSearchDepartmentRecordMap == null) {
			mSearchDepartmentRecordMap = new ConcurrentHashMap<>();
		}
		return mSearchDepartmentRecordMap;
	}

	private e_2<List<CDHDataEntity<?>>> getSearchObservable(String orgCode,
			String parentOrgCode, String keyword) {
		// Builds the search stream. The default org code searches the current user's private
		// contacts; any other org code emits a member list.
		return e_2.<List<CDHDataEntity<?>>>g(emitter -> {
					if (TextUtils.equals(orgCode, Consts.DefaultOrgCode)) {
						String currentUserId =
								UserCacheInfoManager.getInstance(getApplication())
										.getCurrentUserId();

						emitter.onNext(transformPrivateContacts(
								getContactTask2B().searchPrivateContacts(keyword,
										currentUserId)));
					} else {
						List<DepartmentMemberListInfoEntity> memberList = new ArrayList<>();

						if (memberList.size() > 0) {
							ArrayList<CDHDataEntity<?>> dataList;

							if (From.VOIP.equals(mSelectContactsParams.getFrom())) {
								ArrayMap<String, Object> identifierTags =
										new ArrayMap<>(memberList.size());

								ArrayList<DepartmentMemberListInfoEntity>
										allMembersTemp =
										new ArrayList<>(memberList.size());

								// skip members that appear more than once
								for (DepartmentMemberListInfoEntity memberListInfoEntity :
										memberList) {

									String identifierTag =
											memberListInfoEntity.getOrgCode()
													+ memberListInfoEntity.getUserId();

									if (!identifierTags.containsKey(identifierTag)) {
										identifierTags.put(identifierTag, null);
										allMembersTemp.add(memberListInfoEntity);
									}
								}
								dataList = transformDepartmentMemberList(allMembersTemp);

							} else {
								dataList = transformDepartmentMemberList(memberList);
							}
							emitter.onNext(dataList);
						} else {
							emitter.onNext(new ArrayList<>(0));
						}
					}
					// onComplete follows exactly one onNext in every branch, so each search
					// produces a single result.
					emitter.onComplete();
				})
				.M(ny.a.d());
	}

	/**
	 * Compares identifier tags from SelectContactHelper.getIdentifierTag. From VOIP only element 2
	 * must match; otherwise all three elements must match. mSelectContactsParams must already be
	 * set.
	 */
	private boolean isTheSameOne(String[] srcTag, String[] dstTag) {

		if (From.VOIP.equals(mSelectContactsParams.getFrom())) {
			return (TextUtils.equals(srcTag[2], dstTag[2]));

		} else {
			return (TextUtils.equals(srcTag[0], dstTag[0]))
					&& TextUtils.equals(srcTag[1], dstTag[1])
					&& TextUtils.equals(srcTag[2], dstTag[2]);
		}
	}

	/**
	 * Builds a department's display list in a fixed order: sub-departments, then the
	 * external-contacts group entry if its org code equals departmentId, then members. The result
	 * is cached and posted.
	 */
	private void mergeData(ArrayList<CDHDataEntity<?>> datas,
			ArrayList<CDHDataEntity<?>> members, String departmentId) {
		if ((datas == null || datas.size() == 0)
				&& (members == null || members.size() == 0)) {

			// When both inputs are empty, the external entry is not added and nothing is cached.
			getDepartmentDataListLiveData().postValue(new ArrayList<>(0));

		} else {
			// Presized from both inputs; the optional external entry can exceed this by one, which
			// ArrayList absorbs.
			int datasSize = datas == null ? 0 : datas.size();
			int membersSize = members == null ? 0 : members.size();
			ArrayList<CDHDataEntity<?>> mergeDatas =
					new ArrayList<>(datasSize + membersSize);

			if (datas != null && datas.size() > 0) {
				mergeDatas.addAll(datas);
			}

			// external contact
			if (mExternalEntity != null && departmentId.equals(mExternalEntity.getEntity().getOrgCode())) {
				mergeDatas.add(mExternalEntity);
			}

			if (members != null && members.size() > 0) {
				mergeDatas.addAll(members);
			}

			if (mDepartmentsDataMap == null) {
				mDepartmentsDataMap = new ConcurrentHashMap<>(8);
			}

			// An empty departmentId still posts the list but cannot be served from the cache
			// later.
			if (!TextUtils.isEmpty(departmentId)) {
				mDepartmentsDataMap.put(departmentId, mergeDatas);
			}
			getDepartmentDataListLiveData().postValue(mergeDatas);
		}
	}

	/**
	 * Wraps departments as DATA_TYPE_DEPARTMENT items. The state is -1 when the params forbid
	 * selecting a whole department. Otherwise it is 1 or 0 from the listener, and it is left
	 * untouched when there is no listener.
	 */
	private ArrayList<CDHDataEntity<?>> transformDepartmentList(List<DepartmentWithCountEntity> departmentList) {
		ArrayList<CDHDataEntity<?>> departmentDataList;

		if (departmentList != null && departmentList.size() > 0) {
			departmentDataList = new ArrayList<>(departmentList.size());

			for (DepartmentWithCountEntity departmentWithCountEntity :
					departmentList) {
				CDHDataEntity<DepartmentWithCountEntity> cdhDataEntity =
						new CDHDataEntity<>();
				cdhDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT);
				cdhDataEntity.setEntity(departmentWithCountEntity);

				if (mSelectContactsParams != null && !mSelectContactsParams.isCanSelectDepartmentAllMembers()) {
					departmentWithCountEntity.setSelectSate(-1);
				} else {
					if (mSelectContactListener != null) {
						boolean canSelect = mSelectContactListener.isDepartmentSelected(cdhDataEntity);

						departmentWithCountEntity.setSelectSate(canSelect
								? 1
								: 0);
					}
				}
				departmentDataList.add(cdhDataEntity);
			}
		} else {
			departmentDataList = new ArrayList<>(0);
		}
		return departmentDataList;
	}

	/**
	 * Wraps members as DATA_TYPE_NORMAL items. With a listener, the states are: 1 if selected, 0
	 * if selectable and not selected, 2 for CanNotSelect and -1 for CanNotSelectOfHad. Other
	 * states leave the entity unchanged.
	 */
	private ArrayList<CDHDataEntity<?>> transformDepartmentMemberList(
			List<DepartmentMemberListInfoEntity> departmentMemberList) {
		ArrayList<CDHDataEntity<?>> membersDataList;

		if (departmentMemberList != null && departmentMemberList.size() > 0) {
			membersDataList = new ArrayList<>(departmentMemberList.size());

			for (DepartmentMemberListInfoEntity entity : departmentMemberList) {
				CDHDataEntity<DepartmentMemberListInfoEntity> cdhDataEntity =
						new CDHDataEntity<>();
				cdhDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_NORMAL);
				cdhDataEntity.setEntity(entity);

				if (mSelectContactListener != null) {
					SelectSate state =
							mSelectContactListener.getSelectState(entity.getOrgCode(),
									entity.getDepartmentId(),
									entity.getUserId());

					if (SelectSate.CanSelect.equals(state)) {
						boolean memberIsSelected =
								mSelectContactListener.isMemberSelected(cdhDataEntity);
						// When the list is full, an unselected member is still reset to 0 before
						// the helper applies the full state, so an earlier value never leaks
						// through.
						if (memberIsSelected) {
							entity.setSelectSate(1);
						} else if (mMemberFullSate == 0) {
							//candidate list is not full
							entity.setSelectSate(0);
						} else {
							//candidate list is full
							entity.setSelectSate(0);
							SelectContactHelper.applyFullStateToMember(entity, mMemberFullSate);
						}
					} else if (SelectSate.CanNotSelectOfHad.equals(state)) {
						entity.setSelectSate(-1);
					} else if (SelectSate.CanNotSelect.equals(state)) {
						entity.setSelectSate(2);
					}
				}
				membersDataList.add(cdhDataEntity);
			}
		} else {
			membersDataList = new ArrayList<>(0);
		}
		return membersDataList;
	}

	/**
	 * Same state mapping as for members, but the listener is queried with the default org code as
	 * both org and department, since address-book contacts belong to no department.
	 */
	@NonNull
	private ArrayList<CDHDataEntity<?>> transformPrivateContacts(List<ContactBookUserInfo> contactBookUserInfos) {
		ArrayList<CDHDataEntity<?>> contactDataList =
				new ArrayList<>(contactBookUserInfos.size());

		for (ContactBookUserInfo contactBookUserInfo : contactBookUserInfos) {
			CDHDataEntity<ContactBookUserInfo> cdhDataEntity =
					new CDHDataEntity<>();
			cdhDataEntity.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
			cdhDataEntity.setEntity(contactBookUserInfo);

			if (mSelectContactListener != null) {
				SelectSate state =
						mSelectContactListener.getSelectState(
								Consts.DefaultOrgCode,
								Consts.DefaultOrgCode,
								contactBookUserInfo.getUserId());

				if (SelectSate.CanSelect.equals(state)) {
					boolean memberIsSelected =
							mSelectContactListener.isPrivateContactSelected(cdhDataEntity);
					if (memberIsSelected) {
						contactBookUserInfo.setSelectSate(1);
					} else if (mMemberFullSate == 0) {
						contactBookUserInfo.setSelectSate(0);
					} else {
						//candidate list is full
						contactBookUserInfo.setSelectSate(0);
						SelectContactHelper.applyFullStateToPrivateContact(contactBookUserInfo, mMemberFullSate);
					}
				} else if (SelectSate.CanNotSelectOfHad.equals(state)) {
					contactBookUserInfo.setSelectSate(-1);
				} else if (SelectSate.CanNotSelect.equals(state)) {
					contactBookUserInfo.setSelectSate(2);
				}
			}
			contactDataList.add(cdhDataEntity);
		}
		return contactDataList;
	}

	/**
	 * Trims the breadcrumb path back to the tapped entry. Position 1 on a four-entry path keeps
	 * entries 0 and 1. An out-of-range position changes nothing.
	 */
	public void clickHierarchyData(int position, ContactHierarchyEntity hierarchyEntity) {
		if (mContactHierarchyList != null && position < mContactHierarchyList.size()) {
			ArrayList<ContactHierarchyEntity> newList = new ArrayList<>(position + 1);
			for (int i = 0; i < position + 1; i++) {
				newList.add(mContactHierarchyList.get(i));
			}
			mContactHierarchyList = newList;
			getContactHierarchyLiveData().postValue(mContactHierarchyList);
		}
	}

	/**
	 * Recomputes the select state of every item in place, using the same mapping as the transform
	 * methods, then posts the same list instance. Requires a non-null listener. It is run in the
	 * background from getDepartmentData for cache hits.
	 */
	public void dealSelectedData(ArrayList<CDHDataEntity<?>> datas) {
		for (CDHDataEntity<?> cdhDataEntity : datas) {
			int type = cdhDataEntity.getType();

			if (type == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
				DepartmentMemberListInfoEntity entity =
						(DepartmentMemberListInfoEntity)
								cdhDataEntity.getEntity();

				SelectSate state =
						mSelectContactListener.getSelectState(entity.getOrgCode(),
								entity.getDepartmentId(), entity.getUserId());

				if (SelectSate.CanSelect.equals(state)) {
					boolean memberIsSelected =
							mSelectContactListener.isMemberSelected((CDHDataEntity) cdhDataEntity);

					if (memberIsSelected) {
						entity.setSelectSate(1);
					} else if (mMemberFullSate == 0) {
						//candidate list is not full
						entity.setSelectSate(0);
					} else {
						//candidate list is full
						entity.setSelectSate(0);
						SelectContactHelper.applyFullStateToData(cdhDataEntity, mMemberFullSate);
					}
				} else if (SelectSate.CanNotSelectOfHad.equals(state)) {
					entity.setSelectSate(-1);
				} else if (SelectSate.CanNotSelect.equals(state)) {
					entity.setSelectSate(2);
				}
			} else if (type == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
				ContactBookUserInfo contactBookUserInfo =
						(ContactBookUserInfo) cdhDataEntity.getEntity();

				SelectSate state =
						mSelectContactListener.getSelectState(Consts.DefaultOrgCode,
								Consts.DefaultOrgCode, contactBookUserInfo.getUserId());

				if (SelectSate.CanSelect.equals(state)) {
					boolean memberIsSelected =
							mSelectContactListener.isPrivateContactSelected((CDHDataEntity) cdhDataEntity);
					if (memberIsSelected) {
						contactBookUserInfo.setSelectSate(1);
					} else if (mMemberFullSate == 0) {
						//candidate list is not full
						contactBookUserInfo.setSelectSate(0);
					} else {
						//candidate list is full
						contactBookUserInfo.setSelectSate(0);
						SelectContactHelper.applyFullStateToData(cdhDataEntity, mMemberFullSate);
					}
				} else if (SelectSate.CanNotSelectOfHad.equals(state)) {
					contactBookUserInfo.setSelectSate(-1);
				} else if (SelectSate.CanNotSelect.equals(state)) {
					contactBookUserInfo.setSelectSate(2);
				}
			} else if (type == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
				ExternalContactInfoEntity externalContactInfoEntity =
						(ExternalContactInfoEntity)
								cdhDataEntity.getEntity();

				SelectSate state =
						mSelectContactListener.getSelectState(externalContactInfoEntity.getOrgCode(),
								externalContactInfoEntity.getOrgCode(), externalContactInfoEntity.getExternalUserId());

				if (SelectSate.CanSelect.equals(state)) {
					boolean memberIsSelected =
							mSelectContactListener.isExternalContactSelected((CDHDataEntity) cdhDataEntity);
					if (memberIsSelected) {
						externalContactInfoEntity.setSelectSate(1);
					} else if (mMemberFullSate == 0) {
						//candidate list is not full
						externalContactInfoEntity.setSelectSate(0);
					} else {
						//candidate list is full
						externalContactInfoEntity.setSelectSate(0);
						SelectContactHelper.applyFullStateToData(cdhDataEntity, mMemberFullSate);
					}
				} else if (SelectSate.CanNotSelectOfHad.equals(state)) {
					externalContactInfoEntity.setSelectSate(-1);
				} else if (SelectSate.CanNotSelect.equals(state)) {
					externalContactInfoEntity.setSelectSate(2);
				}
			}
		}

		// postValue rather than setValue because callers run this off the main thread.
		getDepartmentDataListLiveData().postValue(datas);
	}

	/**
	 * After a selection toggled in search results, finds the first item in dataList with the same
	 * identifier, sets its state to 1 or 0, and publishes it through getContactNotifyLiveData.
	 */
	public void dealSelectedDataOnSearch(List<CDHDataEntity<?>> dataList,
			CDHDataEntity<?> singleData, boolean isSelected) {
		if (dataList == null || dataList.size() < 1) {
			return;
		}

		wx.c_2 disposable =
				e_2.<CDHDataEntity<?>>g(emitter -> {
							String[] identifierTag =
									SelectContactHelper.getIdentifierTag(singleData);
							// An item without an identifier tag cannot be matched, so the handler
							// gets a fresh entity instead.
							if (identifierTag == null) {
								emitter.onNext(new CDHDataEntity<>());
								emitter.onComplete();
								return;
							}
							// The loop runs over a copy so that changes to dataList elsewhere
							// cannot break the iteration.
							ArrayList<CDHDataEntity<?>> currentDatas =
									copyCurrentContacts(dataList);
							CDHDataEntity<?> targetChild = new CDHDataEntity<>();

							for (CDHDataEntity dataEntity : currentDatas) {
								String[] identifierTagLocal =
										SelectContactHelper.getIdentifierTag(dataEntity);

								if (identifierTagLocal != null &&
										isTheSameOne(identifierTag, identifierTagLocal)) {
									// Element 0 is marked so that the next getDepartmentData with
									// that org code recomputes states instead of showing the
									// cached ones unchanged.
									getSearchDepartmentRecordMap().put(identifierTagLocal[0], 1);

									SelectContactHelper.setSelectState(dataEntity,
											isSelected
													? 1
													: 0);
									targetChild = dataEntity;
									break;
								}
							}
							emitter.onNext(targetChild);
							emitter.onComplete();
						})
						.M(ny.a.d())
						.E(ux.b.c())
						.I(result -> {
							// Only results with a non-null entity are forwarded;
							// getContactNotifyLiveData uses setValue here.
							if (result != null && result.getEntity() != null) {
								getContactNotifyLiveData().setValue(result);
							}
						});
		// disposed in onCleared
		getCompositeDisposable().a(disposable);
	}

	public MediatorLiveData<ArrayList<ContactHierarchyEntity>> getContactHierarchyLiveData() {
		if (mContactHierarchyLiveData == null) {
			mContactHierarchyLiveData = new MediatorLiveData<>();
		}
		return mContactHierarchyLiveData;
	}

	public MediatorLiveData<CDHDataEntity<?>> getContactNotifyLiveData() {
		if (mContactNotifyLiveData == null) {
			mContactNotifyLiveData = new MediatorLiveData<>();
		}
		return mContactNotifyLiveData;
	}

	/**
	 * Shows a department: the breadcrumb is updated first, then the list comes from the cache or
	 * is loaded in the background. It must be called on the main thread, because the cache path
	 * can call setValue.
	 */
	public void getDepartmentData(String orgCode, String orgName) {
		Logger.get().d(TAG, "getDepartmentData orgCode=" + orgCode);
		if (mDepartmentDataListLiveData == null) {
			mDepartmentDataListLiveData = new MediatorLiveData<>();
		}

		addHierarchyData(orgCode, orgName, false);

		if (mDepartmentsDataMap != null
				&& mDepartmentsDataMap.containsKey(orgCode)) {

			ArrayList<CDHDataEntity<?>> dataList =
					mDepartmentsDataMap.get(orgCode);
			// For VOIP, cached states are always recomputed, since selection can change outside
			// this list.
			if (mFromVoip && mSelectContactListener != null
					&& dataList != null && dataList.size() > 0) {
				TaskExecutor.getInstance().runInBackground(() -> dealSelectedData(dataList));
			} else if (getSearchDepartmentRecordMap().containsKey(orgCode)) {
				if (dataList != null && dataList.size() > 0) {
					TaskExecutor.getInstance().runInBackground(() -> dealSelectedData(dataList));
				}
				// The search mark is cleared even when the cached list is empty, so the recompute
				// happens at most once per search selection.
				getSearchDepartmentRecordMap().remove(orgCode);
			} else {
				getDepartmentDataListLiveData().setValue(dataList);
			}
			return;
		}

		// The default org code holds the user's address-book contacts instead of a department.
		if (Consts.DefaultOrgCode.equals(orgCode)) {
			//Private Contacts
			TaskExecutor.getInstance().runInBackground(() -> getPrivateContacts(orgCode));
		} else {
			TaskExecutor.getInstance().runInBackground(() -> {
				ArrayList<CDHDataEntity<?>> dataList =
						transformDepartmentList(new ArrayList<>());

				ArrayList<CDHDataEntity<?>> members =
						transformDepartmentMemberList(new ArrayList<>());

				mergeData(dataList, members, orgCode);
			});
		}
	}

	public MediatorLiveData<ArrayList<CDHDataEntity<?>>>
	getDepartmentDataListLiveData() {
		if (mDepartmentDataListLiveData == null) {
			mDepartmentDataListLiveData = new MediatorLiveData<>();
		}
		return mDepartmentDataListLiveData;
	}

	public void getExternalContactList(String departmentId) {
		// The external list gets its own breadcrumb code, made of departmentId plus a fixed
		// suffix, so it never equals the department's own code and addHierarchyData always appends
		// it.
		String orgCodeCustom = departmentId + "example_external_contact_code_custom";
		addHierarchyData(orgCodeCustom,
				ResourceUtils.getString(R.string.external_tag),
				false);

		// Serves the list prefetched by getExternalContact when it is non-empty; otherwise it
		// queries again and posts.
		if (mExternalEntity != null && mExternalEntity.getEntity().getList().size() != 0) {
			getDepartmentDataListLiveData().postValue(mExternalEntity.getEntity().getList());
		} else {
			getExternalContacts(departmentId, true);
		}
	}

	public MutableLiveData<CDHDataEntity<?>> getInitMembersLiveData() {
		if (mInitMembersLiveData == null) {
			mInitMembersLiveData = new MutableLiveData<>();
		}
		return mInitMembersLiveData;
	}

	public MutableLiveData<Boolean> getLoadingLiveData() {
		if (mLoadingLiveData == null) {
			mLoadingLiveData = new MutableLiveData<>();
		}
		return mLoadingLiveData;
	}

	public MediatorLiveData<ArrayList<CDHDataEntity<?>>>
	getSearchResultLiveData() {
		if (mSearchResultLiveData == null) {
			mSearchResultLiveData = new MediatorLiveData<>();
		}
		return mSearchResultLiveData;
	}

	/**
	 * Loads a department's full member list once and records it in mDepAllMembersMap. Later calls
	 * for the same department only repost departmentData to getInitMembersLiveData.
	 */
	public void initDepartmentMembers(DepartmentEntity departmentEntity,
			CDHDataEntity<?> departmentData, int memberCount) {
		if (mDepAllMembersMap == null) {
			mDepAllMembersMap = new ArrayMap<>();
		} else {
			boolean containKey =
					mDepAllMembersMap.containsKey(departmentEntity.getDepartmentId());
			if (containKey) {
				getInitMembersLiveData().postValue(departmentData);
				return;
			}
		}

		TaskExecutor.getInstance().runInBackground(() -> {
			// The loading indicator is shown and hidden only when memberCount is above 800.
			if (memberCount > 800) {
				getLoadingLiveData().postValue(true);
			}

			ArrayList<DepartmentMemberListInfoEntity> allMemberList =
					new ArrayList<>();

			departmentEntity.setAllMemberList(allMemberList);

			UmbrellaLog.d(1, LogTag.IM_S, "ver|methodName|size|orgId|depId",
					AppInfoHelper.getVersionName(),
					"initDepartmentMembers", allMemberList.size(),
					departmentEntity.getOrgCode(),
					departmentEntity.getDepartmentId());

			// androidx ArrayMap is not thread-safe, so the map is written on the main thread,
			// where the containsKey check is also expected to run.
			TaskExecutor.getInstance().runOnMainThread(() -> mDepAllMembersMap.put(departmentEntity.getDepartmentId(), allMemberList));

			if (memberCount > 800) {
				getLoadingLiveData().postValue(false);
			}
			getInitMembersLiveData().postValue(departmentData);
		});
	}

	@Override
	public void onCleared() {
		if (mCompositeDisposable != null) {
			mCompositeDisposable.dispose();
		}
	}

	/**
	 * Stores the full state first, so that later transforms use it even when no list is cached,
	 * then reapplies it to the list cached for orgCode.
	 */
	public void onMemberFull(int memberFullState, String orgCode) {
		mMemberFullSate = memberFullState;

		if (mDepartmentsDataMap == null) {
			return;
		}
		ArrayList<CDHDataEntity<?>> currentDatas =
				mDepartmentsDataMap.get(orgCode);

		if (currentDatas == null || currentDatas.size() <= 0) {
			return;
		}

		updateDataSelectState(memberFullState, currentDatas, orgCode);
	}

	/**
	 * Runs the search for orgCode and delivers the list with setValue to getSearchResultLiveData.
	 * The handle goes to the holder from getCompositeDisposable, on which onCleared calls
	 * dispose().
	 */
	public void searchAllChildDepartment(String orgCode, String parentOrgCode,
			String keyword) {

		wx.c_2 disposable =
				getSearchObservable(orgCode, parentOrgCode, keyword)
						.E(ux.b.c())
						.I(result -> getSearchResultLiveData().setValue((ArrayList<CDHDataEntity<?>>) result));

		getCompositeDisposable().a(disposable);
	}

	/**
	 * Filters the shown contacts by keyword. A null or empty input gives an empty result at once.
	 * More than 100 items (for example 150) are copied and filtered in the background with
	 * postValue. Smaller lists are filtered on the calling thread with setValue.
	 */
	public void searchContact(String keyword,
			List<CDHDataEntity<?>> currentContacts) {
		if (currentContacts == null || currentContacts.size() == 0) {
			getSearchResultLiveData().setValue(new ArrayList<>(0));
			return;
		}

		if (currentContacts.size() > 100) {
			TaskExecutor.getInstance().runInBackground(() -> {
				ArrayList<CDHDataEntity<?>> contactsTemp =
						copyCurrentContacts(currentContacts);

				getSearchResultLiveData().postValue(dealSearch(keyword, contactsTemp));
			});
		} else {
			getSearchResultLiveData().setValue(dealSearch(keyword, currentContacts));
		}
	}

	/**
	 * Restores a saved breadcrumb path; null becomes an empty list. Nothing is posted until the
	 * path next changes.
	 */
	public void setContactHierarchyList(ArrayList<ContactHierarchyEntity> contactHierarchyList) {
		mContactHierarchyList = contactHierarchyList;
		if (mContactHierarchyList == null) {
			mContactHierarchyList = new ArrayList<>();
		}
	}

	/**
	 * The param must be non-null. The VOIP flag is only ever raised here and is never reset by a
	 * later call.
	 */
	public void setSelectContactParam(SelectContactsParams selectContactsParam) {
		mSelectContactsParams = selectContactsParam;

		if (From.VOIP.equals(mSelectContactsParams.getFrom())) {
			mFromVoip = true;
		}
	}

	/**
	 * Queries the external contacts of orgCode for the current user, wraps them with the usual
	 * state mapping keyed by external user id, and stores the list in the external group entry if
	 * it exists. isShowView false only prefetches without posting.
	 */
	private void getExternalContacts(String orgCode, boolean isShowView) {
		TaskExecutor.getInstance().runInBackground(() -> {

			String userId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
			List<ExternalContactInfoEntity> list =
					getExternalContactTask().queryExternalContacts(orgCode, userId);
			ArrayList<CDHDataEntity<?>> externalContacts;
			if (list == null || list.size() == 0) {
				externalContacts = new ArrayList<>(0);
			} else {
				externalContacts = new ArrayList<>(list.size());
				for (ExternalContactInfoEntity entity : list) {
					CDHDataEntity<ExternalContactInfoEntity> externalContact = new CDHDataEntity<>();
					externalContact.setType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue());
					externalContact.setEntity(entity);

					if (mSelectContactListener != null) {
						SelectSate state =
								mSelectContactListener.getSelectState(entity.getOrgCode(),
										entity.getOrgCode(), entity.getExternalUserId());

						if (SelectSate.CanSelect.equals(state)) {
							boolean memberIsSelected =
									mSelectContactListener.isExternalContactSelected(externalContact);

							if (memberIsSelected) {
								entity.setSelectSate(1);
							} else {
								if (mMemberFullSate == 0) {
									//candidate list is not full
									entity.setSelectSate(0);
								} else {
									//candidate list is full
									entity.setSelectSate(0);
									SelectContactHelper.applyFullStateToExternalContact(entity, mMemberFullSate);
								}
							}
						} else if (SelectSate.CanNotSelectOfHad.equals(state)) {
							entity.setSelectSate(-1);
						} else if (SelectSate.CanNotSelect.equals(state)) {
							entity.setSelectSate(2);
						}
					}
					externalContacts.add(externalContact);
				}
			}
			// A prefetched list stored here lets getExternalContactList skip the query next time.
			if (mExternalEntity != null) {
				mExternalEntity.getEntity().setList(externalContacts);
			}
			if (isShowView) {
				getDepartmentDataListLiveData().postValue(externalContacts);
			}
		});
	}

	/**
	 * Applies the full state to every cached item, then caches and posts a new list instance. The
	 * copy holds the same entity references, so the entities themselves are changed in place.
	 */
	private void updateDataSelectState(int memberFullState,
			ArrayList<CDHDataEntity<?>> currentDatas, String departmentId) {
		TaskExecutor.getInstance().runInBackground(() -> {
			ArrayList<CDHDataEntity<?>> currentDatasCopy =
					new ArrayList<>(currentDatas.size());

			currentDatasCopy.addAll(currentDatas);

			for (CDHDataEntity cdhDataEntity : currentDatasCopy) {
				SelectContactHelper.applyFullStateToData(cdhDataEntity, memberFullState);
			}

			if (mDepartmentsDataMap == null) {
				mDepartmentsDataMap = new ConcurrentHashMap<>();
			}
			mDepartmentsDataMap.put(departmentId, currentDatasCopy);
			getDepartmentDataListLiveData().postValue(currentDatasCopy);
		});
	}

	/**
	 * Builds the external-contacts group entry for departmentId from the contact count, publishes
	 * it into mExternalEntity, prefetches the list when the count is positive, and finally shows
	 * the department on the main thread.
	 */
	public void getExternalContact(String departmentId, String departmentName) {

		TaskExecutor.getInstance().runInBackground(() -> {

			String userId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
			int count =
					getExternalContactTask().getExternalContactCount(departmentId, userId);

			CDHDataEntity<ExternalContactInfo> externalEntity = new CDHDataEntity<>();
			ExternalContactInfo entity = new ExternalContactInfo();
			entity.setOrgCode(departmentId);
			entity.setCount(count);
			entity.setList(new ArrayList<>(0));
			entity.setOrgName(ResourceUtils.getString(R.string.external_contacts));

			externalEntity.setEntity(entity);
			externalEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL);
			// Assigned before the select-state check because isExternalGroupSelected receives
			// mExternalEntity. It is also assigned with a count of 0, and mergeData then still
			// inserts the group entry.
			mExternalEntity = externalEntity;

			if (count > 0) {
				if (mSelectContactListener != null) {
					// The state is -1 when the params forbid selecting all external members;
					// otherwise the listener's group decision gives 1 or 0. With no listener, the
					// state is left unset.
					if (mSelectContactsParams != null && !mSelectContactsParams.isCanSelectExternalAllMembers()) {
						entity.setSelectSate(-1);
					} else {
						boolean canSelect = mSelectContactListener.isExternalGroupSelected(mExternalEntity);
						entity.setSelectSate(canSelect
								? 1
								: 0);
					}
				}
				getExternalContacts(departmentId, false);
			}

			// getDepartmentData may call setValue, so it is switched back to the main thread; by
			// then mergeData can find the new external entry.
			TaskExecutor.getInstance().runOnMainThread(() -> getDepartmentData(departmentId, departmentName));
		});
	}

	/**
	 * Unlike onMemberFull, this only stores the value; the cached lists are not updated until they
	 * are transformed or recomputed again.
	 */
	public void setMemberFullState(int memberFullState) {
		mMemberFullSate = memberFullState;
	}

	public void setSelectContactListener(SelectContactListener listener) {
		mSelectContactListener = listener;
	}
}
