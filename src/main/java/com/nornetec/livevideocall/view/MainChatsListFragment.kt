/*
 * Shows the chat list in a RecyclerView through ChatsListAdapter, fed by
 * ChatsListViewModel.getChatsList() LiveData tied to the view lifecycle. onCreateView creates the
 * view model, the observer, the binding and the adapter. onViewCreated then attaches an item click
 * handler, which looks up the partner id for the tapped chat and opens ChatActivity, and starts an
 * interstitial load through AdManager.
 */
package com.nornetec.livevideocall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.ad.AdManager
import com.nornetec.livevideocall.databinding.FragmentChatBinding
import com.nornetec.livevideocall.repository.db.entity.Chat
import com.nornetec.livevideocall.view.adapter.ChatsListAdapter
import com.nornetec.livevideocall.view.listener.ElementaryListener
import com.nornetec.livevideocall.viewmodel.ChatsListViewModel

class MainChatsListFragment : Fragment() {

    private var adapter: ChatsListAdapter? = null
    private var viewModel: ChatsListViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment, so the model survives view recreation within the fragment's
        // lifetime.
        viewModel = ViewModelProvider(this).get(ChatsListViewModel::class.java)
        // The observer is registered before the adapter exists. This still works because LiveData
        // delivers only once the view lifecycle is started, after onCreateView returns.
        // viewLifecycleOwner also removes the observer when the view is destroyed, which prevents
        // duplicate observers.
        viewModel?.getChatsList()?.observe(
            viewLifecycleOwner,
            Observer { list ->

                adapter?.updateChatsList(list)
            })

        val binding: FragmentChatBinding? =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)

        binding!!.listener = getListener()

        adapter = ChatsListAdapter()


        val chatsRecyclerView: RecyclerView = binding.root.findViewById(R.id.chat_list_view)!!
        chatsRecyclerView.layoutManager = LinearLayoutManager(this.requireContext())
        chatsRecyclerView.adapter = adapter


        return binding.root
    }

    private fun getListener(): ElementaryListener {
        return object : ElementaryListener {
            override fun onBackButtonPressed() {
                // Pops the parent manager's back stack rather than finishing the activity.
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter was created in onCreateView, so it exists by the time this listener is
        // attached.
        adapter?.setClickListener(object : ChatsListAdapter.ItemClickListener {

            override fun onItemClick(chat: Chat) {
                // When no partner id is found, the tap does nothing.
                val partnerId = viewModel?.getPartnerId(chat.id)

                if (partnerId != null) {
                    // activity is null if the fragment is detached; in that case no chat is
                    // opened.
                    activity?.let {
                        startActivity(
                            ChatActivity.getIntent(
                                it,
                                partnerId
                            )
                        )
                    }
                }

            }
        })

        // A new AdManager is created each time the view is created, so an interstitial load starts
        // on every view creation.
        activity?.let { AdManager().loadInterstitial(it) }

    }

}
