package cn.zallelio.communityhospital.data;

/**
 * A task of a patient's plan (PatientPlanItem); its fields are not read anywhere yet.
 */
public class TaskItem {
}
