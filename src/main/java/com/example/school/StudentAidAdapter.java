/*
 * Shows one row per student for a single aid type and date, with a receive button and, when the
 * aid type has a fee, a pay button. Each row's paid and received flags are first fetched from the
 * view model and then kept in two adapter-owned maps keyed by student id. After that, every click
 * updates the maps, repaints the row, writes through the view model, notifies the optional
 * listener and posts a "STATE_ONLY" change. That change repaints only the buttons, from the maps.
 * With a fee, receiving needs payment first, and payment cannot be cancelled after receipt;
 * snackbars offer undo that reverses both the map and the view-model writes.
 */
package com.example.school;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemstudentdisBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentAidAdapter extends ListAdapter<StudentWithAge, StudentAidAdapter.StudentAidViewHolder> {

    /**
     * Called after every pay, cancel, receive or undo that reaches the view model, so the host can
     * react to changed data.
     */
    public interface OnAidActionListener { void onAidAction(); }
    private OnAidActionListener aidActionListener;

    /**
     * Its id, together with aidDate, keys every view-model read and write, and its hasFee flag
     * picks the one-button or two-button layout in applyState.
     */
    private final AidType aidType;
    private final String aidDate;
    private final HomeViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    // خرائط محلية عبر id
    private final Map<Integer, Boolean> localPaid = new HashMap<>();      // studentId -> مدفوع
    private final Map<Integer, Boolean> localReceived = new HashMap<>();  // studentId -> مستلم

    // ======= DiffUtil =======
    private static final DiffUtil.ItemCallback<StudentWithAge> DIFF = new DiffUtil.ItemCallback<StudentWithAge>() {
        @Override
        public boolean areItemsTheSame(@NonNull StudentWithAge oldItem, @NonNull StudentWithAge newItem) {
            // Identity is the student id, the same value getItemId returns, so stable ids and
            // diffing agree on which row is which.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull StudentWithAge o, @NonNull StudentWithAge n) {
            // Paid and received state are not part of the item, so a state change never makes two
            // items differ here; it reaches rows only through the "STATE_ONLY" payload.
            return eq(o.name, n.name)
                    && eq(o.nationalId, n.nationalId)
                    && eq(o.classSectionLabel, n.classSectionLabel)
                    && o.classId == n.classId
                    && (o.sectionId == null ? n.sectionId == null : o.sectionId.equals(n.sectionId));
        }

        // Null-tolerant string equality: two nulls are equal, and a null never equals a non-null
        // value.
        private boolean eq(String a, String b) {
            if (a == null) return b == null;
            return a.equals(b);
        }
    };

    public StudentAidAdapter(List<StudentWithAge> initialList,
                             AidType aidType,
                             String aidDate,
                             HomeViewModel viewModel,
                             LifecycleOwner lifecycleOwner) {
        super(DIFF);
        this.aidType = aidType;
        this.aidDate = aidDate;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        // Stable ids come from student ids, which assumes no id appears twice in a submitted list.
        setHasStableIds(true);

        // A null list becomes empty, and the copy keeps later changes to the caller's list out of
        // what ListAdapter diffs.
        submitList(initialList == null ? new ArrayList<>() : new ArrayList<>(initialList));
    }

    public void setOnAidActionListener(OnAidActionListener listener) {
        this.aidActionListener = listener;
    }

    /** تحديث القائمة الكاملة اعتمادًا على DiffUtil */
    public void updateList(List<StudentWithAge> newList) {
        // Same null handling and defensive copy as the constructor, then DiffUtil computes the row
        // changes against the current list.
        List<StudentWithAge> copy = newList == null ? new ArrayList<>() : new ArrayList<>(newList);
        submitList(copy);
    }

    /** إرجاع نسخة آمنة من القائمة الحالية */
    public List<StudentWithAge> getCurrentListSafe() {
        // ListAdapter's current list is read-only, so callers get a copy they may change freely.
        return new ArrayList<>(getCurrentList());
    }

    // Row numbers come from the position, so a new list rebinds every row: ListAdapter does not
    // rebind rows that only moved.
    @Override
    public void onCurrentListChanged(@NonNull List<StudentWithAge> previousList, @NonNull List<StudentWithAge> currentList) {
        notifyItemRangeChanged(0, currentList.size());
    }

    @Override
    public long getItemId(int position) {
        StudentWithAge s = getItem(position);
        // NO_ID is returned only if no item is found at that position.
        return s == null ? RecyclerView.NO_ID : (long) s.id;
    }

    @NonNull
    @Override
    public StudentAidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemstudentdisBinding binding = ItemstudentdisBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new StudentAidViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAidViewHolder holder, int position) {
        StudentWithAge student = getItem(position);
        // Full bind: texts, index and a fresh state lookup, all in the holder's bind.
        if (student == null) return;
        holder.bind(student);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAidViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload, here "STATE_ONLY" from the click handlers, repaints only the
        // buttons from the maps; name, class and index text are left as they were.
        if (!payloads.isEmpty()) {
            StudentWithAge student = getItem(position);
            if (student != null) {
                int sid = student.id;
                boolean isReceived = localReceived.getOrDefault(sid, false);
                boolean isPaid = localPaid.getOrDefault(sid, false);
                holder.updateStateOnly(student, isReceived, isPaid);
            }
            return;
        }
        // With no payloads this reaches RecyclerView's default, which calls the two-argument
        // onBindViewHolder above for a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull StudentAidViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the click listeners stops a recycled view from running handlers that captured
        // the previous student.
        holder.cleanup();
    }

    /**
     * Non-static, so it reads the adapter's maps, view model, aid type, date and getItem directly.
     */
    class StudentAidViewHolder extends RecyclerView.ViewHolder {
        private final ItemstudentdisBinding binding;

        StudentAidViewHolder(ItemstudentdisBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        void bind(StudentWithAge student) {
            int pos = getBindingAdapterPositionSafe();
            // Position 0 shows "1.", position 4 shows "5."; a holder with no position shows a dash
            // instead of a number.
            String index = (pos == RecyclerView.NO_POSITION) ? "—." : (pos + 1) + ".";
            binding.tvIndex.setText(index);

            // Names that are null, empty or only spaces show a dash; other names are trimmed, and
            // the same rule applies to the two fields below.
            String safeName = (student.name != null && !student.name.trim().isEmpty())
                    ? student.name.trim() : "—";
            binding.tvStudentName.setText("الاسم: " + safeName);

            String safeNational = (student.nationalId != null && !student.nationalId.trim().isEmpty())
                    ? student.nationalId.trim() : "—";
            binding.tvStudentId.setText("رقم الطالب: " + safeNational);

            String safeClassLabel = (student.classSectionLabel != null && !student.classSectionLabel.trim().isEmpty())
                    ? student.classSectionLabel.trim() : "—";
            binding.tvStudentClass.setText(safeClassLabel);

            final int sid = student.id;

            // افتراضيات من الذاكرة المحلية
            boolean[] received = {localReceived.getOrDefault(sid, false)};
            // One-element arrays let the nested callbacks write these values. They start from the
            // maps, so a known state is kept even before the lookups answer.
            boolean[] paid = {localPaid.getOrDefault(sid, false)};

            // قراءة الحالة من الـ ViewModel ثم تطبيقها على الواجهة
            viewModel.checkIfAidReceived(sid, aidType.id, aidDate, r -> {
                if (!localReceived.containsKey(sid)) received[0] = r;

                viewModel.checkIfFeePaid(sid, aidType.id, aidDate, p -> {
                    if (!localPaid.containsKey(sid)) paid[0] = p;
                    // applyState stores both values in the maps, so after the first bind this id
                    // is served from local state only. The maps are read again when the state is
                    // applied, so a pay or undo made while the lookups ran is not painted over.
                    // Posting runs it on the view's UI thread, and only while this holder still
                    // shows that student: a holder rebound to another student in the meantime
                    // keeps that student's buttons.
                    binding.getRoot().post(() -> {
                        int at = getBindingAdapterPosition();
                        StudentWithAge shown = (at == RecyclerView.NO_POSITION) ? null : getItem(at);
                        // getOrDefault prefers the map entry and falls back to the lookup result
                        // only for an id still absent from the map.
                        if (shown != null && shown.id == sid) applyState(student,
                                localReceived.getOrDefault(sid, received[0]), localPaid.getOrDefault(sid, paid[0]));
                    });
                });
            });
        }

        /** يحدّث ألوان/حالة الأزرار بدون إعادة bind كاملة (لاستخدام الـ payload) */
        void updateStateOnly(StudentWithAge student, boolean received, boolean paid) {
            // The flags were read from the maps when the payload bind ran; posting applies them on
            // the view's UI thread after current work.
            binding.getRoot().post(() -> applyState(student, received, paid));
        }

        /** تطبيق الحالة على الأزرار فقط */
        private void applyState(StudentWithAge student, boolean received, boolean paid) {
            final int sid = student.id;

            // حدّث الذاكرة المحلية
            localReceived.put(sid, received);
            localPaid.put(sid, paid);

            // زر "استلم" بحالته الأساسية
            setReceivedButtonState(received);

            // Without a fee only the receive button is used: it is enabled until the student has
            // received, and after that only the snackbar undo can reverse it.
            if (!aidType.hasFee) {
                // إعانة بلا رسوم
                binding.btnPay.setVisibility(View.GONE);

                binding.btnReceive.setEnabled(!received);
                // The listener is removed as well as the button disabled, so a received row has no
                // click action.
                binding.btnReceive.setOnClickListener(received ? null : (v -> showReceiveConfirmation(student, false)));
                return;
            }

            // إعانة بها رسوم
            binding.btnPay.setVisibility(View.VISIBLE);

            // زر "دفع"
            setPaidButtonState(paid);
            // The pay button always has this handler; onPayClicked decides from the map whether it
            // pays or cancels.
            binding.btnPay.setOnClickListener(v -> onPayClicked(student));

            // زر "استلم"
            if (!paid) {
                binding.btnReceive.setText("ادفع أولاً");
                binding.btnReceive.setEnabled(false);
                binding.btnReceive.setOnClickListener(null);
            } else if (!received) {
                binding.btnReceive.setText("استلم");
                binding.btnReceive.setEnabled(true);
                binding.btnReceive.setOnClickListener(v -> showReceiveConfirmation(student, true));
            } else {
                setReceivedButtonState(true);
                binding.btnReceive.setOnClickListener(null);
            }
        }

        private void onPayClicked(StudentWithAge student) {
            if (student == null) return;
            final int sid = student.id;
            // State is read from the maps rather than from the last applyState arguments, so
            // repeated clicks toggle the current state.
            boolean alreadyPaid = localPaid.getOrDefault(sid, false);
            boolean alreadyReceived = localReceived.getOrDefault(sid, false);

            if (!alreadyPaid) {
                // دفع → مدفوع الآن
                localPaid.put(sid, true);
                setPaidButtonState(true);

                // زر الاستلام بناءً على حالة الاستلام
                boolean isRecv = localReceived.getOrDefault(sid, false);
                binding.btnReceive.setText(isRecv ? "تم الاستلام" : "استلم");
                binding.btnReceive.setEnabled(!isRecv);
                if (!isRecv) {
                    binding.btnReceive.setOnClickListener(v -> showReceiveConfirmation(student, true));
                }

                // Records a distribution for this student, aid and date, then marks it paid, both
                // through the view model.
                viewModel.insertAidDistribution(new AidDistribution(sid, aidType.id, aidDate, false, true));
                viewModel.markAidAsPaid(sid, aidType.id, aidDate);

                if (aidActionListener != null) aidActionListener.onAidAction();
                // The "STATE_ONLY" payload sends the row through the payload bind, which repaints
                // the buttons from the maps just written.
                notifyItemChanged(getBindingAdapterPositionSafe(), "STATE_ONLY");
                // Undo reverses the map entry, the buttons and both view-model writes, and
                // notifies the listener again.
                snack("تم تسجيل الدفع", "تراجع", () -> {
                    localPaid.put(sid, false);
                    setPaidButtonState(false);

                    binding.btnReceive.setText("ادفع أولاً");
                    binding.btnReceive.setEnabled(false);
                    binding.btnReceive.setOnClickListener(null);

                    viewModel.undoMarkAidAsPaid(sid, aidType.id, aidDate);
                    viewModel.deletePaidOnlyDistribution(sid, aidType.id, aidDate);

                    if (aidActionListener != null) aidActionListener.onAidAction();
                    notifyItemChanged(getBindingAdapterPositionSafe(), "STATE_ONLY");
                });
            } else {
                // إلغاء الدفع — لا يُسمح إذا تم الاستلام
                if (alreadyReceived) {
                    snack("لا يمكن إلغاء الدفع بعد تأكيد الاستلام.", null, null);
                    return;
                }

                // تأكيد
                new AlertDialog.Builder(binding.getRoot().getContext())
                        .setTitle("إلغاء الدفع")
                        .setMessage("هل تريد إلغاء الدفع لهذا الطالب؟ سيتم طرح المبلغ من الإجمالي.")
                        .setPositiveButton("نعم", (d, w) -> {
                            localPaid.put(sid, false);
                            setPaidButtonState(false);

                            // زر الاستلام يرجع مغلق لأن الدفع صار false
                            binding.btnReceive.setText("ادفع أولاً");
                            binding.btnReceive.setEnabled(false);
                            binding.btnReceive.setOnClickListener(null);

                            viewModel.undoMarkAidAsPaid(sid, aidType.id, aidDate);
                            viewModel.deletePaidOnlyDistribution(sid, aidType.id, aidDate);

                            if (aidActionListener != null) aidActionListener.onAidAction();
                            notifyItemChanged(getBindingAdapterPositionSafe(), "STATE_ONLY");
                            snack("تم إلغاء الدفع", null, null);
                        })
                        .setNegativeButton("إلغاء", null)
                        .show();
            }
        }

        // ====== استلام ======
        private void showReceiveConfirmation(StudentWithAge student, boolean hasFee) {
            if (student == null) return;
            final int sid = student.id;
            // A null name gives an empty name in the message rather than failing.
            final String studentName = (student.name == null) ? "" : student.name.trim();

            new AlertDialog.Builder(binding.getRoot().getContext())
                    .setTitle("تأكيد الاستلام")
                    .setMessage("هل تريد تأكيد استلام " + studentName + " للمساعدة بتاريخ " + aidDate + "?")
                    .setPositiveButton("نعم", (d, w) -> {
                        localReceived.put(sid, true);
                        setReceivedButtonState(true);
                        // For fee aid the receive button is enabled only while localPaid is true,
                        // so the pay button is repainted as paid without writing that map.
                        if (aidType.hasFee) setPaidButtonState(true);

                        // hasFee is true only when the dialog was opened from the fee path of
                        // applyState or onPayClicked.
                        viewModel.insertAidDistribution(new AidDistribution(sid, aidType.id, aidDate, true, hasFee));
                        viewModel.markAidAsReceived(sid, aidType.id, aidDate);

                        if (aidActionListener != null) aidActionListener.onAidAction();
                        notifyItemChanged(getBindingAdapterPositionSafe(), "STATE_ONLY");
                        snack("تم تأكيد الاستلام", "تراجع", () -> {
                            localReceived.put(sid, false);
                            setReceivedButtonState(false);

                            // Undo restores the receive button as applyState would: always enabled
                            // without a fee, and with a fee enabled only if the map still says
                            // paid.
                            if (!aidType.hasFee) {
                                binding.btnReceive.setEnabled(true);
                                binding.btnReceive.setText("استلم");
                                binding.btnReceive.setOnClickListener(v -> showReceiveConfirmation(student, false));
                            } else {
                                boolean paid = localPaid.getOrDefault(sid, false);
                                if (paid) {
                                    binding.btnReceive.setText("استلم");
                                    binding.btnReceive.setEnabled(true);
                                    binding.btnReceive.setOnClickListener(v -> showReceiveConfirmation(student, true));
                                } else {
                                    binding.btnReceive.setText("ادفع أولاً");
                                    binding.btnReceive.setEnabled(false);
                                    binding.btnReceive.setOnClickListener(null);
                                }
                            }

                            viewModel.undoMarkAidAsReceived(sid, aidType.id, aidDate);
                            viewModel.deleteReceivedOnlyDistribution(sid, aidType.id, aidDate);

                            if (aidActionListener != null) aidActionListener.onAidAction();
                            notifyItemChanged(getBindingAdapterPositionSafe(), "STATE_ONLY");
                        });
                    })
                    .setNegativeButton("إلغاء", null)
                    .show();
        }

        // ===== UI Helpers =====
        private void setReceivedButtonState(boolean received) {
            // Receiving cannot be repeated from the button, so it is disabled once received.
            binding.btnReceive.setEnabled(!received);
            binding.btnReceive.setText(received ? "تم الاستلام" : "استلم");
            binding.btnReceive.setIconResource(received ? R.drawable.baseline_check_24 : R.drawable.baseline_done_24);
            binding.btnReceive.setIconTintResource(received ? R.color.green : R.color.gray);
            binding.btnReceive.setBackgroundResource(received ? R.drawable.bg_button_green : R.drawable.bg_button_neutral);
        }

        private void setPaidButtonState(boolean paid) {
            // Stays enabled in both states, because a second click on a paid row means cancel.
            binding.btnPay.setEnabled(true);
            binding.btnPay.setText(paid ? "إلغاء الدفع" : "دفع");
            binding.btnPay.setIconResource(paid ? R.drawable.baseline_check_24 : R.drawable.baseline_payment_24);
            binding.btnPay.setIconTintResource(paid ? R.color.green : R.color.gray);
            binding.btnPay.setBackgroundResource(paid ? R.drawable.bg_button_green : R.drawable.bg_button_neutral);
        }

        private int getBindingAdapterPositionSafe() {
            int p = getBindingAdapterPosition();
            // If the binding position is unknown, the absolute position is tried, which can itself
            // be NO_POSITION.
            return (p == RecyclerView.NO_POSITION) ? getAbsoluteAdapterPosition() : p;
        }

        void cleanup() {
            binding.btnPay.setOnClickListener(null);
            binding.btnReceive.setOnClickListener(null);
        }

        /**
         * Callers pass a null action and a null runnable for plain messages; the click wrapper
         * also checks for a null runnable before running it.
         */
        private void snack(String msg, @Nullable String action, @Nullable Runnable onUndo) {
            Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG)
                    .setAction(action, v -> { if (onUndo != null) onUndo.run(); })
                    .show();
        }
    }
}
