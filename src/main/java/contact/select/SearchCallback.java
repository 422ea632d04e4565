/*
 * Receives the network result of a remote contact search and passes it into the Rx emitter created
 * by ContactSelectViewModel.emitRemoteSearch. Success results are turned into picker lists by the
 * view model, so highlighting and load-more bookkeeping stay in one place. Errors emit an empty
 * list tagged ERROR.
 */
package contact.select;

import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import search.LoadMoreState;
import search.SearchRequest;

import app.contacts2.ContactLoadResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import result.ListResult;

import app.permission3.SelectContactView;

public class SearchCallback implements ISearchNetWorkCallBack<SearchResponse> {
    public final ContactSelectViewModel viewModel;
    public final SelectContactView view;
    public final SearchRequest request;
    /**
     * The emitter belongs to the Observable subscribed in searchWithDebounce, so emitted results
     * end up in listData.
     */
    public final ObservableEmitter<ListResult<List<BaseSelectContactInfo>>> emitter;

    public SearchCallback(ContactSelectViewModel viewModel, SelectContactView view, SearchRequest request, ObservableEmitter<ListResult<List<BaseSelectContactInfo>>> emitter) {
        this.viewModel = viewModel;
        this.view = view;
        this.request = request;
        this.emitter = emitter;
    }


    @Override
    public void onSuccess(SearchResponse response, String traceId) {
        // A null response emits nothing at all, not even an empty list.
        if (response == null) {
            return;
        }
        // This call also stores new load-more info on the shared request for the next page.
        ListResult result = viewModel.toSearchResult(response, view, request);
        emitter.onNext(result);
    }

    @Override
    public void onError(int errCode) {
        // Only a load-more request marks its stored load-more info as Failed, so the list can
        // offer a retry of that page.
        if (request.isLoadMore()) {
            request.getLoadMoreInfo().setState(LoadMoreState.Failed);
        }
        // An empty list rather than null is sent, with the request attached so observers can tell
        // which search failed.
        ListResult result = new ListResult(new ArrayList<BaseSelectContactInfo>(0), ContactLoadResult.ERROR, request);
        emitter.onNext(result);
    }
}
