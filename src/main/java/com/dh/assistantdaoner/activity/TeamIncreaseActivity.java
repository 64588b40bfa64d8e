/*
 * Shows the activity_zsteam layout with the header text "直属团队"; it binds its views but loads no
 * content and sets no listeners.
 */
package com.dh.assistantdaoner.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;

public class TeamIncreaseActivity extends BaseActivity {

    @BindView(R.id.header_text)

    TextView pubheaderText;
    /**
     * Bound in initViews but not otherwise used here.
     */
    @BindView(R.id.header_image)
    ImageView pubheaderImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zsteam;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        pubheaderText.setText("直属团队" );
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {

    }

}
