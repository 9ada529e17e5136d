/*
 * Lets a fragment supply only its binding and its view model class. onAttach keeps the context,
 * and onCreateView inflates the binding and returns its root. onViewCreated then gets the view
 * model and runs the three init hooks.
 */
package com.garnolio.fj.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A fragment with its view binding and view model; once the view exists it calls initData,
 * initObserver and initClick in that order.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var mContext: Context

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getViewModelClass(): Class<VM>

    open fun initData() {}

    open fun initObserver() {}

    open fun initClick() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, not to its activity. It is fetched here so
        // that binding and viewModel are both set before initData can read them.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initData()
        initObserver()
        initClick()
    }
}
