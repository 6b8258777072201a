/*
 * Fills the withdrawal history list. For each entry it parses the trade type and bank code, picks
 * an icon with getDrawableResId, builds the description "提现到" plus the name from getTypeName, and
 * copies account, amount and time into the row.
 */
package com.jm.driver.core.wallect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseRcyAdapter;
import com.jm.driver.bean.api.ApiTixian;
import com.library.utils.StringUtils;

public class TxHistoryAdapter extends BaseRcyAdapter<ApiTixian.RechargeListEntity>{

    public TxHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_tx_history, parent, false);
        return new TxViewHolder(convertView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApiTixian.RechargeListEntity info = list.get(position);
        TxViewHolder h = (TxViewHolder) holder;
        // An empty bank code is replaced with "0" before parsing; a non-numeric trade type or bank
        // code makes Integer.parseInt throw NumberFormatException. Example: type "4" with bank
        // code "2" gives the ccb icon, and type "1" gives the alipay icon whatever the bank code.
        int iconId = getDrawableResId(Integer.parseInt(info.getTradeType()), Integer.parseInt(StringUtils.isEmpty(info.getBankCode()) ? "0" : info.getBankCode()));
        h.iv_icon.setImageResource(iconId);
        h.tv_account.setText(info.getTradeAccount());
        h.tv_count.setText(info.getTradeFair());
        h.tv_date.setText(info.getTradeTime());
        String name = getTypeName(Integer.parseInt(info.getTradeType()));
        // Example: trade type 1 gives "提现到支付宝", and an unlisted type such as 9 gives "提现到其他".
        h.tv_desc.setText("提现到" + name);
    }


    public class TxViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views are looked up once per holder, so rebinding a recycled row only sets values.
         */
        private ImageView iv_icon;
        private TextView tv_date;
        private TextView tv_count;
        private TextView tv_desc;
        private TextView tv_account;

        public TxViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.item_tx_history_icon);
            tv_desc = (TextView) itemView.findViewById(R.id.item_tx_history_txdesc);
            tv_account = (TextView) itemView.findViewById(R.id.item_tx_history_account);
            tv_count = (TextView) itemView.findViewById(R.id.item_tx_history_count);
            tv_date = (TextView) itemView.findViewById(R.id.item_tx_history_date);
        }
    }


    /**
     * Starts from the abc icon and overrides it only for types 1, 3 and 4, so types 0, 2, 5 and
     * any other value keep the abc icon. For type 4, bank codes 4, 0 and anything outside 1 to 12
     * also keep it, while 7 to 12 all share the pingan icon.
     */
    public int getDrawableResId(int type, int bankCode) {
        int resId = R.mipmap.ic_bank_abc;
        switch (type) {
            case 1:
                resId = R.mipmap.ic_bank_alipay;
                break;
            case 3:
                resId = R.mipmap.ic_bank_credit;
                break;
            case 4:
                // The outer case 4 has no break, but it is the last case, so control simply leaves
                // the switch.
                switch (bankCode) {
                    case 1:
                        resId = R.mipmap.ic_bank_icbc;
                        break;
                    case 2:
                        resId = R.mipmap.ic_bank_ccb;
                        break;
                    case 3:
                        resId = R.mipmap.ic_bank_cb;
                        break;
                    case 4:
                        break;
                    case 5:
                        resId = R.mipmap.ic_bank_jiaotong;
                        break;
                    case 6:
                        resId = R.mipmap.ic_bank_zhaohang;
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        resId = R.mipmap.ic_bank_pingan;
                        break;
                }
        }

        return resId;
    }

    /**
     * Returns "其他" both for type 5 and for any value not listed, because the default leaves the
     * initial name unchanged.
     */
    public String getTypeName(int type) {
        String name = "其他";
        switch (type) {
            case 0:
                name = "打车钱包";
                break;
            case 1:
                name = "支付宝";
                break;
            case 2:
                name = "微信";
                break;
            case 3:
                name = "信用卡";
                break;
            case 4:
                name = "银行卡";
                break;
            case 5:
                name = "其他";
                break;
            default:
                break;
        }
        return name;
    }

}
