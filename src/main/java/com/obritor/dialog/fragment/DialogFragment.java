/*
 * Shows a list of demo entries and, when one is tapped, opens the matching dialog from the shared
 * helper utilities or from the dialog classes in this package. onCreateView inflates the layout
 * and hands it to initViews. initViews binds DataList to the ListView through an ArrayAdapter and
 * installs one click listener. That listener switches on the tapped row's position, so the order
 * of DataList must stay in step with the case numbers. Most callbacks just echo the chosen value
 * in a long toast, and getTime formats the date picked in the time picker case.
 */
package com.obritor.dialog.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.commonui.utils.AleDialogUtils;
import com.obritor.commonui.utils.PromptBoxDialog;
import com.obritor.commonui.utils.SelectHelperUtils;
import com.obritor.dialog.view.CustomShareViewDialog;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.dialog.view.SelectConditionsDialog;
import com.obritor.dialog.view.SelectPhotoDialog;
import com.brirevel.sunrunframwork.uiutils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DialogFragment extends Fragment {

    /**
     * Row labels in display order, where the row at index i is handled by case i in the click
     * switch. Inserting or reordering an entry shifts which dialog every later row opens.
     * Arrays.asList gives a fixed-size list, so change entries here rather than through the
     * adapter's add or remove, which would throw.
     */
    private List<String> DataList = Arrays.asList("时间选择","条件选择","Item选项选择","Item多项选择","DiaLog对话框提示(无操作)","Dialog提示(有标题，无图片)","DiaLog提示(含有文本输入框)",
            "Dialog提示(无标题，有图片)","自定义分享界面");

    private ListView listView;
    private ArrayAdapter<String> arrayAdapter;

    /**
     * Factory that attaches an empty arguments Bundle; the shown code reads no argument from it,
     * so callers pass nothing.
     */
    public static DialogFragment newInstance() {
        DialogFragment dialogFragment = new DialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied, so the
        // fragment's container decides the size of the returned view.
        View rootView = inflater.inflate(R.layout.dialog_fragment_view, null);

        initViews(rootView);

        return rootView;
    }

    private void initViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listView);
        // getActivity() is available here because initViews runs only from onCreateView, while the
        // fragment is attached.
        arrayAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,DataList);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in DataList; any position without a matching case
                // falls to default and does nothing.
                switch (position){
                    case 0://时间选择
                        SelectHelperUtils.selectTimePickerView(getActivity(), "选择时间", 1024, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                ToastUtils.longToast(getTime(date));
                            }
                        });
                        break;
                    case 1://条件选择
                        // Declared final so the anonymous listener can read it; the wheel
                        // callback's position indexes this list, e.g. position 2 toasts the third
                        // reason.
                        final List<String> messList = Arrays.asList("信息错误", "订单失效", "重新下单", "超过时间", "任务完成", "其他原因");
                        SelectHelperUtils.selectMoreTypeDialog(getActivity(),messList,"选择原因", new SelectConditionsDialog.OnWheelViewClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                ToastUtils.longToast(messList.get(position));
                            }
                        });
                        break;
                    case 2://Item选项选择
                        AleDialogUtils.selectPhotoDialog(getContext(),"相册选择","拍照获取",new SelectPhotoDialog.OnSelectItemClickListener(){

                            @Override
                            public void selectItemOne(View v) {
                                ToastUtils.longToast("相册选择");
                            }

                            @Override
                            public void selectItemTwo(View v) {
                                ToastUtils.longToast("拍照获取");
                            }
                        });
                    break;
                    case 3://Item多项选择
                        // This local list shadows the DataList field inside this case only, so the
                        // toast below reads these six reasons and not the row labels.
                        final List<String> DataList = Arrays.asList("信息错误", "订单失效", "重新下单", "超过时间", "任务完成", "其他原因");
                        // The constructor inflates, wires and shows the dialog by itself, so no
                        // reference is kept; after forwarding a tap it dismisses itself.
                        new ManyStyleChooseDialog(getActivity(),DataList, new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ToastUtils.longToast(DataList.get(position));
                            }
                        });
                        break;
                    case 4://DiaLog对话框提示(无操作)
                        // Shows a message with an icon and passes no callback, so nothing here
                        // reacts to the dialog.
                        AleDialogUtils.promptingDialog(getActivity(),"保存成功", R.drawable.ic_successful_icon,0);
                        break;
                    case 5://Dialog提示(有标题，无图片)
                        // The helper returns the dialog, which lets the next two lines restyle the
                        // confirm button and relabel both buttons after creation; the confirm
                        // callback is left empty.
                        PromptBoxDialog promptBoxDialog01 = AleDialogUtils.dialogStyleOfText(getActivity(), "提示", "确定要这样做吗？",
                                0, 0, new PromptBoxDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick(View view, String strText) {

                                    }
                                });
                        promptBoxDialog01.setConfirmBottonBg(getResources().getDrawable(R.drawable.shape_green_btn_bg));
                        promptBoxDialog01.setBottonsText("我再想想","确定好了");
                        break;
                    case 6://DiaLog提示(含有文本输入框)
                        AleDialogUtils.dialogStyleOfEdit(getActivity(), "请输入帐号", true, 300, new PromptBoxDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(View view, String strText) {
                            }
                        });
                        break;
                    case 7://Dialog提示(无标题，有图片)
                        // Passes null as the title and an icon resource, the reverse of case 5,
                        // which passes a title and 0 for the icon.
                        AleDialogUtils.dialogStyleOfText(getActivity(), null, "确定要退出登录吗?", R.drawable.ic_failure_icon,
                                0, new PromptBoxDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick(View view, String strText) {

                                    }
                                });
                        break;
                    case 8://自定义分享界面
                        // Like the list dialog, this one shows itself in its constructor, so the
                        // listener is attached just after it appears; each share tap toasts the
                        // platform name that the dialog passes.
                        CustomShareViewDialog customShareViewDialog = new CustomShareViewDialog(getActivity());
                        customShareViewDialog.setOnShareStartClickListener(new CustomShareViewDialog.OnShareStartClickListener() {
                            @Override
                            public void shareStartClick(View view, String strText) {
                                ToastUtils.longToast("点击了："+ strText);
                            }
                        });
                        break;
                        default:
                            break;
                }
            }
        });
    }

    /**
     * Formats with the pattern yyyy-MM-dd in the default locale and time zone, so the time of day
     * is dropped and the result is a four-digit year, month and day joined by hyphens. A new
     * formatter is made on each call because SimpleDateFormat is not thread-safe and must not be
     * shared.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
