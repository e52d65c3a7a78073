/*
 * Displays a list of BillTieCalculateBean results in a RecyclerView using three row layouts.
 * getItemViewType picks a layout from each item's exception text and activity rate, and
 * onCreateViewHolder inflates that layout into the matching holder. onBindViewHolder then fills
 * the holder with the logo, channel name, button label, amounts and up to two tip lines. Depending
 * on the sort passed to setBest, either the first or the last row also shows the nogold tag, plus
 * the best tag when setBest enabled it. Taps on a row's open button go to the listener from
 * setOnItemClickListener, together with the adapter position.
 */
package com.ralnonia.invoice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.doc.miaotie.BillTieCalculateBean;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored by reference and never copied, so callers that change it must
     * notify the adapter to keep the item count and view types in step.
     */
    private List<BillTieCalculateBean> list;
    private Context mcontext;
    /**
     * Changed only through setBest; while it is false the best tag stays hidden, even on the
     * highlighted row.
     */
    private boolean isHasBest = false;
    /**
     * Scratch value recomputed at the start of every bind and read only within that bind; it is
     * true for exactly one position.
     */
    private boolean isNoGold = false;
    /**
     * 0 highlights the first row; any other value highlights the last row.
     */
    private int sort = 0;

    /**
     * May stay null, in which case button taps are dropped.
     */
    public OnItemClickListener mOnItemClickListener;

    public MyRecyclerViewAdapter(List<BillTieCalculateBean> mlist, Context context) {
        this.list = mlist;
        this.mcontext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 1, 2 or 3, so one case always assigns the holder. Type 2
        // uses the unsuffixed layout, while types 1 and 3 use the suffixed layouts.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billtie_calculate1, parent, false);
                holder = new OneViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billtie_calculate, parent, false);
                holder = new TwoViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billtie_calculate2, parent, false);
                holder = new ThreeViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Only rows bound after this call see the new values; rows already on screen keep their tags
     * until they are rebound.
     */
    public void setBest(boolean isHasBest, int sort) {
        this.isHasBest = isHasBest;
        this.sort = sort;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every branch reads this sub-bean without a null check, so each item must carry one.
        BillTieCalculateBean.SdChannelVOBean bean = list.get(position).getSdChannelVO();

        // For example, with five items: sort 0 flags position 0, and sort 1 flags position 4.
        // Every other position clears both tags, which is needed because a recycled holder may
        // still show tags from the row it held before.
        if (sort == 0) {
            if (position == 0) {
                isNoGold = true;
            } else {
                isNoGold = false;
            }
        } else {
            if (position == (list.size() - 1)) {
                isNoGold = true;
            } else {
                isNoGold = false;
            }
        }

        // The holder class follows from getItemViewType for this position, so the branch taken
        // always matches the item's layout.
        if (holder instanceof OneViewHolder) {
            if (isNoGold) {
                if (isHasBest) {
                    ((OneViewHolder) holder).tv_best.setVisibility(View.VISIBLE);
                } else {
                    ((OneViewHolder) holder).tv_best.setVisibility(View.GONE);
                }
                ((OneViewHolder) holder).tv_nogold.setVisibility(View.VISIBLE);
            } else {
                ((OneViewHolder) holder).tv_best.setVisibility(View.GONE);
                ((OneViewHolder) holder).tv_nogold.setVisibility(View.GONE);
            }


            // The label is set on every bind, so a recycled button never keeps the label of an
            // earlier row.
            if (list.get(position).isISopen()) {
                ((OneViewHolder) holder).tv_open.setText("去贴现");
            } else {
                ((OneViewHolder) holder).tv_open.setText("在线签约");
            }
            // Glide loads the logo asynchronously; rebinding a recycled holder starts a new load
            // into the same ImageView.
            Glide.with(mcontext).load(bean.getChannelLogoUrl()).into(((OneViewHolder) holder).iv_logo);
            ((OneViewHolder) holder).tv_bankname.setText(bean.getSdChannelName());
            ((OneViewHolder) holder).tv_content.setText(list.get(position).getExceptionInformation());
            // Two or more tips fill both status lines, and extra tips are ignored. One tip fills
            // the first line and hides the second. A null or empty list hides both status lines.
            if (bean.getSdTipList() != null && bean.getSdTipList().size() > 0) {
                if (bean.getSdTipList().size() >= 2) {
                    ((OneViewHolder) holder).tv_status.setText(bean.getSdTipList().get(0).getTipContent());
                    ((OneViewHolder) holder).tv_status1.setText(bean.getSdTipList().get(1).getTipContent());
                    // getTipContent must return non-null text because length() is called on it.
                    // Each line is shown or hidden on its own: tips "" and "x" hide the first line
                    // and show only the second.
                    if (bean.getSdTipList().get(0).getTipContent().length() > 0) {
                        ((OneViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                    } else {
                        ((OneViewHolder) holder).tv_status.setVisibility(View.GONE);
                    }
                    if (bean.getSdTipList().get(1).getTipContent().length() > 0) {
                        ((OneViewHolder) holder).tv_status1.setVisibility(View.VISIBLE);
                    } else {
                        ((OneViewHolder) holder).tv_status1.setVisibility(View.GONE);
                    }
                } else {
                    // Here text is set only when the tip is non-empty; otherwise the view is GONE,
                    // so any old text left from a previous row is not seen.
                    if (bean.getSdTipList().get(0).getTipContent().length() > 0) {
                        ((OneViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                        ((OneViewHolder) holder).tv_status.setText(bean.getSdTipList().get(0).getTipContent());
                    } else {
                        ((OneViewHolder) holder).tv_status.setVisibility(View.GONE);
                    }
                    ((OneViewHolder) holder).tv_status1.setVisibility(View.GONE);
                }
            } else {
                ((OneViewHolder) holder).tv_status.setVisibility(View.GONE);
                ((OneViewHolder) holder).tv_status1.setVisibility(View.GONE);
            }

        } else if (holder instanceof TwoViewHolder) {
            // Same highlight rule as the type 1 branch: nogold on the flagged row, and best only
            // when isHasBest is also set.
            if (isNoGold) {
                if (isHasBest) {
                    ((TwoViewHolder) holder).tv_best.setVisibility(View.VISIBLE);
                } else {
                    ((TwoViewHolder) holder).tv_best.setVisibility(View.GONE);
                }
                ((TwoViewHolder) holder).tv_nogold.setVisibility(View.VISIBLE);
            } else {
                ((TwoViewHolder) holder).tv_best.setVisibility(View.GONE);
                ((TwoViewHolder) holder).tv_nogold.setVisibility(View.GONE);
            }

            if (list.get(position).isISopen()) {
                ((TwoViewHolder) holder).tv_open.setText("去贴现");
            } else {
                ((TwoViewHolder) holder).tv_open.setText("在线签约");
            }
            Glide.with(mcontext).load(bean.getChannelLogoUrl()).into(((TwoViewHolder) holder).iv_logo);
            ((TwoViewHolder) holder).tv_bankname.setText(bean.getSdChannelName());
            ((TwoViewHolder) holder).tv_tie_rate.setText(list.get(position).getBillRate());
            ((TwoViewHolder) holder).tv_tie_money.setText(list.get(position).getRealMoney() + "元");
            // Tip lines follow the same rules as the type 1 branch.
            if (bean.getSdTipList() != null && bean.getSdTipList().size() > 0) {
                if (bean.getSdTipList().size() >= 2) {
                    ((TwoViewHolder) holder).tv_status.setText(bean.getSdTipList().get(0).getTipContent());
                    ((TwoViewHolder) holder).tv_status1.setText(bean.getSdTipList().get(1).getTipContent());
                    if (bean.getSdTipList().get(0).getTipContent().length() > 0) {
                        ((TwoViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                    } else {
                        ((TwoViewHolder) holder).tv_status.setVisibility(View.GONE);
                    }
                    if (bean.getSdTipList().get(1).getTipContent().length() > 0) {
                        ((TwoViewHolder) holder).tv_status1.setVisibility(View.VISIBLE);
                    } else {
                        ((TwoViewHolder) holder).tv_status1.setVisibility(View.GONE);
                    }
                } else {
                    if (bean.getSdTipList().get(0).getTipContent().length() > 0) {
                        ((TwoViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                        ((TwoViewHolder) holder).tv_status.setText(bean.getSdTipList().get(0).getTipContent());
                    } else {
                        ((TwoViewHolder) holder).tv_status.setVisibility(View.GONE);
                    }
                    ((TwoViewHolder) holder).tv_status1.setVisibility(View.GONE);
                }
            } else {
                ((TwoViewHolder) holder).tv_status.setVisibility(View.GONE);
                ((TwoViewHolder) holder).tv_status1.setVisibility(View.GONE);
            }
        } else if (holder instanceof ThreeViewHolder) {

            if (isNoGold) {
                if (isHasBest) {
                    ((ThreeViewHolder) holder).tv_best.setVisibility(View.VISIBLE);
                } else {
                    ((ThreeViewHolder) holder).tv_best.setVisibility(View.GONE);
                }
                ((ThreeViewHolder) holder).tv_nogold.setVisibility(View.VISIBLE);
            } else {
                ((ThreeViewHolder) holder).tv_best.setVisibility(View.GONE);
                ((ThreeViewHolder) holder).tv_nogold.setVisibility(View.GONE);
            }

            if (list.get(position).isISopen()) {
                ((ThreeViewHolder) holder).tv_open.setText("去贴现");
            } else {
                ((ThreeViewHolder) holder).tv_open.setText("在线签约");
            }
            // Type 3 shows regular and activity values side by side. Activity values go to the
            // unsuffixed views, and regular values go to the views ending in 1.
            Glide.with(mcontext).load(bean.getChannelLogoUrl()).into(((ThreeViewHolder) holder).iv_logo);
            ((ThreeViewHolder) holder).tv_bankname.setText(bean.getSdChannelName());
            ((ThreeViewHolder) holder).tv_tie_rate1.setText(list.get(position).getBillRate());//原折扣
            ((ThreeViewHolder) holder).tv_tie_rate.setText(list.get(position).getActivityBillRate());//新折扣
            ((ThreeViewHolder) holder).tv_tie_money1.setText(list.get(position).getRealMoney() + "元");
            ((ThreeViewHolder) holder).tv_tie_money.setText(list.get(position).getActivityRealMoney() + "元");
            // Tip lines follow the same rules as the type 1 branch.
            if (bean.getSdTipList() != null && bean.getSdTipList().size() > 0) {
                if (bean.getSdTipList().size() >= 2) {
                    ((ThreeViewHolder) holder).tv_status.setText(bean.getSdTipList().get(0).getTipContent());
                    ((ThreeViewHolder) holder).tv_status1.setText(bean.getSdTipList().get(1).getTipContent());
                    if (bean.getSdTipList().get(0).getTipContent().length() > 0) {
                        ((ThreeViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                    } else {
                        ((ThreeViewHolder) holder).tv_status.setVisibility(View.GONE);
                    }
                    if (bean.getSdTipList().get(1).getTipContent().length() > 0) {
                        ((ThreeViewHolder) holder).tv_status1.setVisibility(View.VISIBLE);
                    } else {
                        ((ThreeViewHolder) holder).tv_status1.setVisibility(View.GONE);
                    }
                } else {
                    if (bean.getSdTipList().size() > 0 && bean.getSdTipList().get(0).getTipContent().length() > 0) {
                        ((ThreeViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                        ((ThreeViewHolder) holder).tv_status.setText(bean.getSdTipList().get(0).getTipContent());
                    } else {
                        ((ThreeViewHolder) holder).tv_status.setVisibility(View.GONE);
                    }
                    ((ThreeViewHolder) holder).tv_status1.setVisibility(View.GONE);
                }

            } else {
                ((ThreeViewHolder) holder).tv_status.setVisibility(View.GONE);
                ((ThreeViewHolder) holder).tv_status1.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so it changes as soon as the caller mutates that
        // list.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exception text takes priority: an item with exception text "x" is type 1 even if it has
        // an activity rate. With empty exception text, an activity rate such as "0.98" gives type
        // 3, and an empty one gives type 2.
        int type = 0;
        // Both strings are read with length(), so the bean must return non-null values for them.
        if (list.get(position).getExceptionInformation().length() > 0) {
            type = 1;
        } else if (list.get(position).getActivityBillRate().length() > 0 && list.get(position).getActivityBillRate().length() > 0) {
            type = 3;
        } else {
            type = 2;
        }
        return type;
    }


    /**
     * Holds the views of the type 1 layout, which shows exception text instead of rates and
     * amounts.
     */
    class OneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_logo;
        private TextView tv_bankname;
        private TextView tv_open;
        private TextView tv_status;
        private TextView tv_status1;
        private TextView tv_content;
        private TextView tv_best;
        private TextView tv_nogold;


        public OneViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_bankname = itemView.findViewById(R.id.tv_bankname);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_status1 = (TextView) itemView.findViewById(R.id.tv_status1);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_best = itemView.findViewById(R.id.tv_best);
            tv_nogold = itemView.findViewById(R.id.tv_nogold);
            // Only the open button gets a listener; taps elsewhere on the row trigger nothing.
            tv_open.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it tracks moves. It can be
                // RecyclerView.NO_POSITION (-1) while an update is pending, so the listener should
                // check it before indexing.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holds the views of the type 2 layout, with a single rate and amount.
     */
    class TwoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_logo;
        private TextView tv_bankname;
        private TextView tv_open;
        private TextView tv_status;
        private TextView tv_status1;
        private TextView tv_activitytext;
        private TextView tv_tie_rate;
        private TextView tv_tie_money;
        private TextView tv_best;
        private TextView tv_nogold;


        public TwoViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_bankname = itemView.findViewById(R.id.tv_bankname);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_status1 = (TextView) itemView.findViewById(R.id.tv_status1);
            tv_activitytext = itemView.findViewById(R.id.tv_activitytext);
            tv_tie_rate = itemView.findViewById(R.id.tv_tie_rate);
            tv_tie_money = itemView.findViewById(R.id.tv_tie_money);
            tv_best = itemView.findViewById(R.id.tv_best);
            tv_nogold = itemView.findViewById(R.id.tv_nogold);

            tv_open.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holds the views of the type 3 layout, where each rate and amount also has a second view
     * ending in 1.
     */
    class ThreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_logo;
        private TextView tv_bankname;
        private TextView tv_open;
        private TextView tv_status;
        private TextView tv_status1;
        private TextView tv_activitytext;
        private TextView tv_tie_rate;
        private TextView tv_tie_rate1;
        private TextView tv_tie_money;
        private TextView tv_tie_money1;
        private TextView tv_best;
        private TextView tv_nogold;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_bankname = itemView.findViewById(R.id.tv_bankname);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_status1 = (TextView) itemView.findViewById(R.id.tv_status1);
            tv_activitytext = itemView.findViewById(R.id.tv_activitytext);
            tv_tie_rate = itemView.findViewById(R.id.tv_tie_rate);
            tv_tie_rate1 = itemView.findViewById(R.id.tv_tie_rate1);
            tv_tie_money = itemView.findViewById(R.id.tv_tie_money);
            tv_tie_money1 = itemView.findViewById(R.id.tv_tie_money1);
            tv_best = itemView.findViewById(R.id.tv_best);
            tv_nogold = itemView.findViewById(R.id.tv_nogold);
            tv_open.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 创建回调方法,点击和长按
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped button view and the adapter position taken at tap time.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }
}
