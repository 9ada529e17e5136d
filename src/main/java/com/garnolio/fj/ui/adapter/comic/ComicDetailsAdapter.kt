/*
 * Lays out a reader's page list behind an optional header row. getItemCount and getItemViewType
 * add one leading slot only when the first chapter is shown and setData has supplied the comic,
 * and onBindViewHolder subtracts that slot to index list. Callers fill list through setDataList or
 * addDataList and must notify the RecyclerView themselves, since neither does. Each page image is
 * loaded with Glide, whose failure callback goes to picLoadError, and each page tap goes out with
 * the holder's adapter position.
 */
package com.garnolio.fj.ui.adapter.comic

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.GlideUtil
import com.garnolio.fj.data.model.remote.ComicDetailsData
import com.garnolio.fj.data.model.remote.ComicDetailsPagerData
import com.garnolio.fj.databinding.HeaderComicDetailsBinding

/**
 * The pages of the chapters being read. Above the first chapter's pages a header shows the
 * comic: cover, name, tags and description. A tap on a page and a page image that fails to load
 * go to the listener.
 */
class ComicDetailsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, so callers can read page data by index; a row's index here is its
     * adapter position minus headerCount().
     */
    val list: MutableList<ComicDetailsPagerData> = mutableListOf()
    private var data: ComicDetailsData? = null
    private var showHeader = false
    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun picLoadError()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    fun setData(data: ComicDetailsData) {
        this.data = data
    }

    /** Shows the pages of the chapter with this sort number; chapter 1 gets the header. */
    fun setDataList(list: MutableList<ComicDetailsPagerData>, sort: Int) {
        this.list.clear()
        this.list.addAll(list)
        showHeader = sort == 1
    }

    /** Appends the next chapter's pages without notifying; the caller tells of the inserted rows. */
    fun addDataList(list: MutableList<ComicDetailsPagerData>) {
        this.list.addAll(list)
    }

    /**
     * Gives 0 or 1. The header needs both the first-chapter flag and comic data; with either
     * missing, position 0 is already a page.
     */
    private fun headerCount() = if (showHeader && data != null) 1 else 0

    override fun getItemCount(): Int = headerCount() + list.size

    /**
     * Example: with the header shown and 5 pages, positions run 0..5; position 0 is HEADER and
     * 1..5 are PAGE.
     */
    override fun getItemViewType(position: Int): Int = if (position < headerCount()) HEADER else PAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderHolder(HeaderComicDetailsBinding.inflate(inflater, parent, false))
        } else {
            PageHolder(inflater.inflate(R.layout.item_comic_details, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            val info = data?.comicInfo
            // Prefers imgW and falls back to imgH when imgW is null.
            GlideUtil.loadImage(mContext, info?.imgW ?: info?.imgH, holder.binding.image)
            holder.binding.name.text = info?.name
            holder.binding.details.text = info?.details
            holder.binding.updata.text = info?.serialize
            // Holders are recycled, so old tag views are cleared before this comic's classIdName
            // tags are added; a null tag list leaves the row empty.
            holder.binding.label.removeAllViews()
            info?.classIdName?.forEach { tag ->
                holder.binding.label.addView(TextView(mContext).apply { text = tag })
            }
            return
        }
        val page = holder as PageHolder
        // Subtracts the header slot: with the header shown, position 3 binds list[2].
        Glide.with(mContext).load(list[position - headerCount()].img)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    mOnItemClickListener?.picLoadError()
                    // Returning false lets Glide go on with its own failure handling for the
                    // target as well.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean = false
            })
            .into(page.img)
        // adapterPosition is read at tap time and includes the header slot, so with the header
        // shown the first page reports 1.
        page.itemView.setOnClickListener { view ->
            mOnItemClickListener?.onItemClick(view, page.adapterPosition)
        }
    }

    class HeaderHolder(val binding: HeaderComicDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
    }

    companion object {
        private const val HEADER = 0
        private const val PAGE = 1
    }
}
