-- The doctors of the search screen (raw/doctors, read by SearchActivity by city and name): each
-- doctor with the department (DEP_ID) and hospital (UNIT_ID) they work in.
CREATE TABLE dep_doc_link (DOCTOR_ID TEXT PRIMARY KEY, CITY_ID TEXT NOT NULL, DOCTOR_NAME TEXT NOT NULL, ZCNAME TEXT,
	DEP_ID TEXT, UNIT_ID TEXT, UNIT_NAME TEXT);
INSERT INTO dep_doc_link VALUES ('1', '1', '李明', '主任医师', '1', '1', '中心社区医院');
INSERT INTO dep_doc_link VALUES ('2', '1', '王芳', '副主任医师', '2', '1', '中心社区医院');
INSERT INTO dep_doc_link VALUES ('3', '1', '张伟', '主治医师', '3', '2', '东城社区医院');
INSERT INTO dep_doc_link VALUES ('4', '1', '刘洋', '主任医师', '1', '2', '东城社区医院');
INSERT INTO dep_doc_link VALUES ('9', '1', '李静', '主治医师', '4', '5', '朝阳社区卫生服务中心');
INSERT INTO dep_doc_link VALUES ('5', '5', '李红', '主任医师', '1', '3', '福田社区健康服务中心');
INSERT INTO dep_doc_link VALUES ('6', '5', '李强', '主治医师', '2', '4', '南山社区医院');
INSERT INTO dep_doc_link VALUES ('7', '5', '陈静', '副主任医师', '4', '6', '深圳市人民医院');
INSERT INTO dep_doc_link VALUES ('8', '5', '李娜', '医师', '3', '3', '福田社区健康服务中心');
