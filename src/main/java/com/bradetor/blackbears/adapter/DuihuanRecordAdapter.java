/*
 * Binds exchange records to cards showing the product image, name, gold cost, an optional price
 * and a status text. The status is chosen from the product type and the claim and shipping flags.
 * It is then read back from the view and handed, together with the product type, to the item click
 * listener when the card is tapped. The listener is set after construction and looked up at click
 * time, so setting it later also affects rows already bound.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuihuanRecordBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class DuihuanRecordAdapter extends RecyclerView.Adapter<DuihuanRecordAdapter.ViewHolder> {
    private final List<DuihuanRecordBean.DataEntity> dataList;
    private final Context context;
    public onItemClickListener onItemClickListener;

    public DuihuanRecordAdapter(List<DuihuanRecordBean.DataEntity> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context,R.layout.duihuan_record_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This position tag is replaced by the status text before binding ends, so only the status
        // stays on the card's tag.
        holder.ll_item.setTag(position);
        ImageUtils.getPic(dataList.get(position).getShangpin().getImg(),holder.iv_pic_bg,context);

        holder.goodsName.setText(dataList.get(position).getShangpin().getName());
        holder.tv_jinbi.setText(dataList.get(position).getGold());


        final String money = dataList.get(position).getMoney();
        String lingqu = dataList.get(position).getIs_lingqu();
        String fahuo = dataList.get(position).getIs_fahuo();
        final String goodsType = dataList.get(position).getShangpin().getType();
        String Duihuan_type = dataList.get(position).getDuihuan_type();
        //3种商品类型
        if (goodsType!=null&&goodsType.equals("1")){
            //已领取
            if (lingqu!=null&&lingqu.equals("1")){
                //并且已发货
                if (fahuo!=null&&fahuo.equals("1")){
                    // For product types "1" and "2", a claimed and shipped record shows 已发货. A
                    // claimed record with any shipping value other than "1", null included, shows
                    // 未发货, and an unclaimed record shows 待领取.
                    holder.tv_statue.setText("已发货");
                }else {
                    holder.tv_statue.setText("未发货");
                }

            }else {
                holder.tv_statue.setText("待领取");
            }
            //兑换类型为2时显示金额
            if (Duihuan_type!=null&&Duihuan_type.equals("1")){
                // Only exchange type "2" shows the price, as ¥ followed by the raw money string,
                // for example "15" becomes "¥15". An exchange type other than "1", "2" or "3"
                // leaves the price view as the recycled card last had it.
                holder.tv_money.setVisibility(View.GONE);
            }else if (Duihuan_type!=null&&Duihuan_type.equals("2")) {
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_money.setText("¥" + money);
            }else if (Duihuan_type!=null&&Duihuan_type.equals("3")){
                holder.tv_money.setVisibility(View.GONE);
            }
        }else if (goodsType!=null&&goodsType.equals("2")){
            if (lingqu!=null&&lingqu.equals("1")){
                //并且已发货
                if (fahuo!=null&&fahuo.equals("1")){
                    holder.tv_statue.setText("已发货");
                }else {
                    holder.tv_statue.setText("未发货");
                }

            }else {
                holder.tv_statue.setText("待领取");
            }

            holder.tv_money.setVisibility(View.GONE);
        }else if (goodsType!=null&&goodsType.equals("3")){

            if (lingqu!=null&&lingqu.equals("1")){
                // Type "3" has no shipping step here: being claimed alone counts as 已发货.
                holder.tv_statue.setText("已发货");

            }else {
                holder.tv_statue.setText("待领取");
            }
            holder.tv_money.setVisibility(View.GONE);
        }


        // The status is read from the view, so a product type outside "1" to "3" hands over
        // whatever text the recycled card last showed. For a type "1" record that is claimed but
        // not shipped, the text is 未发货.
        final String statue = holder.tv_statue.getText().toString().trim();
        holder.ll_item.setTag(statue);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Position, status and product type are captured at bind time, so a click
                    // reports the values from that bind.
                    onItemClickListener.myOnItemClickListener(v,position,statue,goodsType);
                }            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Subviews of one card, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public  ImageView iv_pic_bg;
        public  TextView goodsName;
        public  TextView tv_jinbi;
        public  TextView tv_money;
        public  TextView tv_statue;
        public RelativeLayout ll_Record;
        public LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            iv_pic_bg = (ImageView) view.findViewById(R.id.iv_pic_bg);
            goodsName = (TextView) view.findViewById(R.id.goodsName);
            tv_jinbi = (TextView) view.findViewById(R.id.tv_jinbi);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_statue = (TextView) view.findViewById(R.id.tv_statue);
            ll_Record= (RelativeLayout) view.findViewById(R.id.ll_Record);
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }



    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 接口回调
     */
    public interface onItemClickListener{

        void myOnItemClickListener(View view, int position, String statue,String goodsType);
    }
}
