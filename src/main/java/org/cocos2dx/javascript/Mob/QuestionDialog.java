/*
 * A dialog that shows the question_group layout in the other_telphone_login style. The layout is
 * inflated in onCreate with the constructor's context and no parent view, then set as the dialog's
 * content.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbs.book1204.R;

public class QuestionDialog extends Dialog {

    private Context context;
    public QuestionDialog(Context context) {
        super(context, R.style.other_telphone_login);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.question_group, null);
        setContentView(contentView);
    }

}
