/*
 * Shows a three-column grid fed by ComicListPaging, which asks the view model for pages of 18 and
 * gets each answer back through comicListResult. The type argument decides both which endpoint
 * loads the list and which one deletes from it. Delete sends the adapter's selected ids; when
 * deleteResult reports true, the matching comics are removed from the adapter's list and edit mode
 * is switched off.
 */
package com.garnolio.fj.ui.fragment.bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.FragmentBookListBinding
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter
import com.garnolio.fj.ui.adapter.comic.ComicListPaging
import com.garnolio.fj.viewmodel.comic.ComicListViewModel

/**
 * One page of the bookshelf: the collection (BookType.Collect) or the reading history
 * (BookType.History) from the server, loaded again each time the page resumes. [edit] turns
 * marking on or off, and delete removes the marked comics on the server and then from the list.
 */
class BookListFragment : BaseFragment<FragmentBookListBinding, ComicListViewModel>() {
    companion object {
        private const val ARG_TYPE = "arg_type"

        /**
         * The type goes into the arguments by enum name, so it is read back from the Bundle rather
         * than held in a field.
         */
        fun newInstance(type: BookType): BookListFragment {
            val fragment = BookListFragment()
            fragment.arguments = Bundle().apply { putString(ARG_TYPE, type.name) }
            return fragment
        }
    }

    /**
     * A missing argument falls back to Collect; a string that names no BookType constant makes
     * valueOf throw on first use.
     */
    private val type: BookType by lazy { BookType.valueOf(arguments?.getString(ARG_TYPE) ?: BookType.Collect.name) }
    private lateinit var comicAdapter: ComicListAdapter
    private lateinit var paging: ComicListPaging

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBookListBinding {
        return FragmentBookListBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<ComicListViewModel> = ComicListViewModel::class.java

    override fun initData() {
        comicAdapter = ComicListAdapter(mContext, R.layout.item_bookshelf, "书架")
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.adapter = comicAdapter
        // Paging calls this lambda with the page number and size; Collect loads through
        // findComicCollect, any other type through findComicShelf.
        paging = ComicListPaging(binding.refreshLayout, comicAdapter, 18) { pageNo, pageSize ->
            if (type == BookType.Collect) viewModel.findComicCollect(pageNo, pageSize) else viewModel.findComicShelf(pageNo, pageSize)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, the first included, reloads from page 1, so the list is fetched from the
        // server each time the page becomes visible.
        paging.load(1)
    }

    override fun initObserver() {
        viewModel.comicListResult.observe(viewLifecycleOwner) { paging.show(it) }
        viewModel.deleteResult.observe(viewLifecycleOwner) { deleted ->
            if (deleted) {
                // Keeps only items whose id is not in the selected set, so unmarked comics stay in
                // place.
                comicAdapter.list.removeAll { it.id in comicAdapter.selected }
                // edit toggles the mode, so it is called only while marking is on; it then turns
                // marking off and hides the delete button.
                if (comicAdapter.editMode) edit()
            }
        }
        viewModel.errorState.observe(viewLifecycleOwner) { ToastUtil.showMessage(it) }
    }

    override fun initClick() {
        binding.delete.setOnClickListener {
            val ids = comicAdapter.selected.toList()
            // With nothing marked, no request is sent.
            if (ids.isEmpty()) return@setOnClickListener
            if (type == BookType.Collect) viewModel.deleteComicCollect(ids) else viewModel.delComicShelf(ids)
        }
    }

    /** Turns marking comics for deletion on or off. */
    fun edit() {
        comicAdapter.editMode = !comicAdapter.editMode
        binding.delete.visibility = if (comicAdapter.editMode) View.VISIBLE else View.GONE
    }
}
