/*
 * Serializable holder for six groups of counters, each group a nested bean that carries only int
 * fields with getters and setters. The outer object just holds references to the six groups, and
 * nothing is computed or checked, so totals, completed counts and percentages stay independent of
 * one another. A new object starts with all six references null and every counter at 0 and is
 * filled only through the setters, so a reader cannot tell an unset count from a real zero.
 */
package com.pelmelio.ops.mvp.model;

import java.io.Serializable;

/**
 * Java serialization of this object writes out the whole tree, which works only because every
 * nested bean also implements Serializable; a nested type without it would make serialization
 * throw NotSerializableException.
 */
public class HomeNumberAllBean implements Serializable {

    /**
     * Each of these six references stays null until its setter is called, so readers must
     * null-check first; on a fresh object getStateDTO().getFaultNumber() throws
     * NullPointerException.
     */
    private CheckOrAcceptDTOBean checkOrAcceptDTO;
    private InspectionNumberTimeDTOBean inspectionNumberTimeDTO;
    private InspectionNumberTodayDTOBean inspectionNumberTodayDTO;
    private MaintainNumberMonthDTOBean maintainNumberMonthDTO;
    private MaintainNumberTimeDTOBean maintainNumberTimeDTO;
    private StateDTOBean stateDTO;

    /**
     * Getters return the stored nested object itself, so changing a counter on the returned bean
     * changes this bean too.
     */
    public CheckOrAcceptDTOBean getCheckOrAcceptDTO() {
        return checkOrAcceptDTO;
    }

    public void setCheckOrAcceptDTO(CheckOrAcceptDTOBean checkOrAcceptDTO) {
        this.checkOrAcceptDTO = checkOrAcceptDTO;
    }

    public InspectionNumberTimeDTOBean getInspectionNumberTimeDTO() {
        return inspectionNumberTimeDTO;
    }

    public void setInspectionNumberTimeDTO(InspectionNumberTimeDTOBean inspectionNumberTimeDTO) {
        this.inspectionNumberTimeDTO = inspectionNumberTimeDTO;
    }

    public InspectionNumberTodayDTOBean getInspectionNumberTodayDTO() {
        return inspectionNumberTodayDTO;
    }

    public void setInspectionNumberTodayDTO(InspectionNumberTodayDTOBean inspectionNumberTodayDTO) {
        this.inspectionNumberTodayDTO = inspectionNumberTodayDTO;
    }

    public MaintainNumberMonthDTOBean getMaintainNumberMonthDTO() {
        return maintainNumberMonthDTO;
    }

    public void setMaintainNumberMonthDTO(MaintainNumberMonthDTOBean maintainNumberMonthDTO) {
        this.maintainNumberMonthDTO = maintainNumberMonthDTO;
    }

    public MaintainNumberTimeDTOBean getMaintainNumberTimeDTO() {
        return maintainNumberTimeDTO;
    }

    public void setMaintainNumberTimeDTO(MaintainNumberTimeDTOBean maintainNumberTimeDTO) {
        this.maintainNumberTimeDTO = maintainNumberTimeDTO;
    }

    public StateDTOBean getStateDTO() {
        return stateDTO;
    }

    public void setStateDTO(StateDTOBean stateDTO) {
        this.stateDTO = stateDTO;
    }

    /**
     * Static nested classes, so each can be created and serialized without an enclosing
     * HomeNumberAllBean; a non-static inner class would pull the outer object into its serialized
     * form.
     */
    public static class CheckOrAcceptDTOBean implements Serializable{

        /**
         * Four independent counters with no relation enforced between them; any int, negatives
         * included, is accepted.
         */
        private int faultNotAcceptNumber;
        private int faultNotCheckNumber;
        private int serviceNotAcceptNumber;
        private int serviceNotCheckNumber;

        public int getFaultNotCheckNumber() {
            return faultNotCheckNumber;
        }

        /**
         * Setters overwrite without checks, so calling one twice keeps only the last value.
         */
        public void setFaultNotCheckNumber(int faultNotCheckNumber) {
            this.faultNotCheckNumber = faultNotCheckNumber;
        }

        public int getFaultNotAcceptNumber() {
            return faultNotAcceptNumber;
        }

        public void setFaultNotAcceptNumber(int faultNotAcceptNumber) {
            this.faultNotAcceptNumber = faultNotAcceptNumber;
        }

        public int getServiceNotCheckNumber() {
            return serviceNotCheckNumber;
        }

        public void setServiceNotCheckNumber(int serviceNotCheckNumber) {
            this.serviceNotCheckNumber = serviceNotCheckNumber;
        }

        public int getServiceNotAcceptNumber() {
            return serviceNotAcceptNumber;
        }

        public void setServiceNotAcceptNumber(int serviceNotAcceptNumber) {
            this.serviceNotAcceptNumber = serviceNotAcceptNumber;
        }
    }

    public static class InspectionNumberTimeDTOBean implements Serializable {

        private int inspectionTotalNumber;
        private int inspectionNoCompleteNumber;
        private int inspectionNoCheckNumber;
        /**
         * This projectNumber is its own field, separate from the projectNumber in
         * MaintainNumberTimeDTOBean and StateDTOBean; setting one leaves the others unchanged.
         */
        private int projectNumber;

        public int getInspectionTotalNumber() {
            return inspectionTotalNumber;
        }

        public void setInspectionTotalNumber(int inspectionTotalNumber) {
            this.inspectionTotalNumber = inspectionTotalNumber;
        }

        public int getInspectionNoCompleteNumber() {
            return inspectionNoCompleteNumber;
        }

        public void setInspectionNoCompleteNumber(int inspectionNoCompleteNumber) {
            this.inspectionNoCompleteNumber = inspectionNoCompleteNumber;
        }

        public int getInspectionNoCheckNumber() {
            return inspectionNoCheckNumber;
        }

        public void setInspectionNoCheckNumber(int inspectionNoCheckNumber) {
            this.inspectionNoCheckNumber = inspectionNoCheckNumber;
        }

        public int getProjectNumber() {
            return projectNumber;
        }

        public void setProjectNumber(int projectNumber) {
            this.projectNumber = projectNumber;
        }
    }

    public static class InspectionNumberTodayDTOBean implements Serializable {

        /**
         * Shares its name with the field in InspectionNumberTimeDTOBean, but the two classes are
         * unrelated and hold separate values.
         */
        private int inspectionTotalNumber;
        private int inspectionCompleteNumber;
        /**
         * Stored as a whole number, so a fractional ratio has to be rounded or truncated before
         * setInspectionNumberPercentage, and the class never derives it: with total 8 and complete
         * 6, the percentage reads back only as what was set, for example 75, and stays 0 if never
         * set.
         */
        private int inspectionNumberPercentage;

        public int getInspectionTotalNumber() {
            return inspectionTotalNumber;
        }

        public void setInspectionTotalNumber(int inspectionTotalNumber) {
            this.inspectionTotalNumber = inspectionTotalNumber;
        }

        public int getInspectionCompleteNumber() {
            return inspectionCompleteNumber;
        }

        public void setInspectionCompleteNumber(int inspectionCompleteNumber) {
            this.inspectionCompleteNumber = inspectionCompleteNumber;
        }

        public int getInspectionNumberPercentage() {
            return inspectionNumberPercentage;
        }

        public void setInspectionNumberPercentage(int inspectionNumberPercentage) {
            this.inspectionNumberPercentage = inspectionNumberPercentage;
        }
    }

    public static class MaintainNumberMonthDTOBean implements Serializable {

        private int maintainTotalNumber;
        private int maintainCompleteNumber;
        /**
         * Same rule as the inspection percentage: an int set from outside, not recalculated when
         * the total or complete count changes; moving complete from 3 to 4 of 10 leaves a stored
         * 30 at 30.
         */
        private int maintainNumberPercentage;

        public int getMaintainTotalNumber() {
            return maintainTotalNumber;
        }

        public void setMaintainTotalNumber(int maintainTotalNumber) {
            this.maintainTotalNumber = maintainTotalNumber;
        }

        public int getMaintainCompleteNumber() {
            return maintainCompleteNumber;
        }

        public void setMaintainCompleteNumber(int maintainCompleteNumber) {
            this.maintainCompleteNumber = maintainCompleteNumber;
        }

        public int getMaintainNumberPercentage() {
            return maintainNumberPercentage;
        }

        public void setMaintainNumberPercentage(int maintainNumberPercentage) {
            this.maintainNumberPercentage = maintainNumberPercentage;
        }
    }

    /**
     * Five counters, the most of any group here; each one reads as 0 when its setter is never
     * called.
     */
    public static class MaintainNumberTimeDTOBean implements Serializable {

        private int maintainTotalNumber;
        private int maintainNoCompleteNumber;
        private int maintainNoCheckNumber;
        private int maintainNoAcceptNumber;

        private int projectNumber;

        public int getMaintainTotalNumber() {
            return maintainTotalNumber;
        }

        public void setMaintainTotalNumber(int maintainTotalNumber) {
            this.maintainTotalNumber = maintainTotalNumber;
        }

        public int getMaintainNoCompleteNumber() {
            return maintainNoCompleteNumber;
        }

        public void setMaintainNoCompleteNumber(int maintainNoCompleteNumber) {
            this.maintainNoCompleteNumber = maintainNoCompleteNumber;
        }

        public int getMaintainNoCheckNumber() {
            return maintainNoCheckNumber;
        }

        public void setMaintainNoCheckNumber(int maintainNoCheckNumber) {
            this.maintainNoCheckNumber = maintainNoCheckNumber;
        }

        public int getMaintainNoAcceptNumber() {
            return maintainNoAcceptNumber;
        }

        public void setMaintainNoAcceptNumber(int maintainNoAcceptNumber) {
            this.maintainNoAcceptNumber = maintainNoAcceptNumber;
        }

        public int getProjectNumber() {
            return projectNumber;
        }

        public void setProjectNumber(int projectNumber) {
            this.projectNumber = projectNumber;
        }
    }

    /**
     * Three plain counters; as in the other groups, nothing is derived, so faultNumber plus
     * serviceNumber is not checked against anything.
     */
    public static class StateDTOBean implements Serializable {

        private int faultNumber;
        private int serviceNumber;
        private int projectNumber;

        public int getFaultNumber() {
            return faultNumber;
        }

        public void setFaultNumber(int faultNumber) {
            this.faultNumber = faultNumber;
        }

        public int getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(int serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public int getProjectNumber() {
            return projectNumber;
        }

        public void setProjectNumber(int projectNumber) {
            this.projectNumber = projectNumber;
        }
    }
}
