/*
 * Fragment for building a quiz from a chosen lesson, subject and question count. onCreateView
 * finds the views and wires the lesson picker, subject picker and start listeners to this
 * fragment. reloadSubjects clears the current subject and posts a request whose listeners receive
 * this fragment. The two inner adapters list JSON rows in a picker: GradeAdapter rows pick a
 * lesson through LessonSelectClickListener, and SubjectAdapter rows pick a subject through
 * DelayedSelectClick, which writes subjectText and subjectId and dismisses the dialog field.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiUtils;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.network.RequestQueues;
import com.android.volley.Request;

public class QuizMakerFragment extends Fragment {
	/**
	 * A single instance is shared by every row and title view that either adapter binds.
	 */
	public LinearLayout.LayoutParams layoutParams;
	/**
	 * DelayedSelectClick dismisses this dialog after a subject is chosen, so it must be set before
	 * any subject row is clicked.
	 */
	public AlertDialog dialog;
	public EditText countEdit;
	public ElasticCardView startButton;
	public TextView lessonText;
	public TextView subjectText;
	/**
	 * An empty string means nothing is chosen; reloadSubjects resets subjectId and subjectsJson to
	 * empty as well.
	 */
	public String lessonId = "";
	public String subjectId = "";
	public String subjectsJson = "";
	public View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are required: with none, getArguments() returns null and this line throws.
		getArguments().getInt("position");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.quiz_maker, container, false);
		this.lessonText = (TextView) this.rootView.findViewById(R.id.quiz_maker_lesson);
		this.countEdit = (EditText) this.rootView.findViewById(R.id.quiz_maker_count);
		this.subjectText = (TextView) this.rootView.findViewById(R.id.quiz_maker_subjects);
		this.startButton = (ElasticCardView) this.rootView.findViewById(R.id.quiz_maker_start);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		this.layoutParams = new LinearLayout.LayoutParams(-1, -2);
		this.lessonText.setOnClickListener(new LessonPickerClickListener(this));
		this.subjectText.setOnClickListener(new LessonPickerClickListener2(this));
		this.startButton.setOnClickListener(new StartQuizClickListener(this));
		return this.rootView;
	}

	/**
	 * Blanks the subject text, id and cached JSON and shows a waiting hint before the request goes
	 * out, so a stale subject cannot remain selected. ChapterSelectListener and ListErrorListener
	 * are both bound to the fragment. The fragment must be attached, because getActivity() gives
	 * the queue its context.
	 */
	public static void reloadSubjects(QuizMakerFragment quizMakerFragment) {
		quizMakerFragment.subjectText.setText("");
		quizMakerFragment.subjectId = "";
		quizMakerFragment.subjectsJson = "";
		quizMakerFragment.subjectText.setHint("لطفا صبر کنید ...");
		RequestQueues.newQueue(quizMakerFragment.getActivity()).add(new LessonsRequest(quizMakerFragment, Request.Method.POST,
				"https://api.edu-portal.example/api/v2/subjects_of_lesson_of_user",
				new ChapterSelectListener(quizMakerFragment),
				new ListErrorListener(quizMakerFragment)));
	}

	/**
	 * Adapter over a JSONArray of lesson rows; each element is read as text and parsed again into
	 * an object at bind time.
	 */
	public class GradeAdapter extends RecyclerView.Adapter {
		public JSONArray items;
		// Outer fragment, reached by LessonSelectClickListener.
		public final QuizMakerFragment owner = QuizMakerFragment.this;

		/**
		 * Returning the position as the view type gives every row its own type, so a holder is
		 * only ever reused at the same position.
		 */
		@Override
		public int getItemViewType(int i) {
			return i;
		}

		public GradeAdapter(JSONArray jSONArray) {
			this.items = jSONArray;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			return new GradeViewHolder(ApiUtils.inflate(viewGroup, R.layout.row_list_citygrade, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			GradeViewHolder gradeViewHolder = (GradeViewHolder) viewHolder;
			try {
				// A row that is not an object or lacks title throws here; the catch leaves that
				// row unbound and silent.
				JSONObject jsonObject = new JSONObject(this.items.getString(i));
				gradeViewHolder.titleView.setText(jsonObject.getString("title"));
				gradeViewHolder.itemView.setOnClickListener(new LessonSelectClickListener(this, jsonObject));
				// The same LayoutParams object goes onto every row and title.
				gradeViewHolder.itemView.setLayoutParams(QuizMakerFragment.this.layoutParams);
				gradeViewHolder.titleView.setLayoutParams(QuizMakerFragment.this.layoutParams);
			} catch (JSONException e) {
			}
		}

		@Override
		public int getItemCount() {
			// The count follows the array passed to the constructor; replacing items needs a
			// notify call to redraw.
			return this.items.length();
		}

		public class GradeViewHolder extends RecyclerView.ViewHolder {
			public TextView titleView;

			public GradeViewHolder(View view) {
				super(view);
				this.titleView = (TextView) view.findViewById(R.id.row_list_cg_name);
			}
		}
	}

	/**
	 * Uses the same row layout and binding as GradeAdapter, but its rows pick a subject through
	 * DelayedSelectClick, which reaches the fragment via the fragment field.
	 */
	public class SubjectAdapter extends RecyclerView.Adapter {
		public final QuizMakerFragment fragment = QuizMakerFragment.this;
		public JSONArray items;

		@Override
		public int getItemViewType(int i) {
			// As in GradeAdapter, each position gets its own view type, so holders are never
			// shared across rows.
			return i;
		}

		public SubjectAdapter(JSONArray jSONArray) {
			this.items = jSONArray;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			return new SubjectViewHolder(ApiUtils.inflate(viewGroup, R.layout.row_list_citygrade, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			SubjectViewHolder subjectViewHolder = (SubjectViewHolder) viewHolder;
			try {
				// A bad row is skipped silently, just as in GradeAdapter.
				JSONObject jsonObject = new JSONObject(this.items.getString(i));
				subjectViewHolder.titleView.setText(jsonObject.getString("title"));
				subjectViewHolder.itemView.setOnClickListener(new DelayedSelectClick(this, jsonObject));
				subjectViewHolder.itemView.setLayoutParams(QuizMakerFragment.this.layoutParams);
				subjectViewHolder.titleView.setLayoutParams(QuizMakerFragment.this.layoutParams);
			} catch (JSONException e) {
			}
		}

		@Override
		public int getItemCount() {
			return this.items.length();
		}

		public class SubjectViewHolder extends RecyclerView.ViewHolder {
			public TextView titleView;

			public SubjectViewHolder(View view) {
				super(view);
				titleView = (TextView) view.findViewById(R.id.row_list_cg_name);
			}
		}
	}
}
